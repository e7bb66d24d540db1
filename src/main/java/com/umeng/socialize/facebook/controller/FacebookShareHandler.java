/*
 * Connects the Facebook SDK to the social-sharing framework: it builds the platform entry, logs
 * in, reads the user profile and shares content. A share starts in doShare, which copies text and
 * media from the ShareEntity into inherited fields. shareInBackground then runs
 * prepareShareContent in the task's background step, which unwraps a FaceBookShareContent, checks
 * support and builds a ShareContent, and shows a ShareDialog when the task completes. Login and
 * share results both arrive through the one CallbackManager, which only initSdk creates and which
 * only receives results passed in through onActivityResult. Outcomes go to the per-call listener
 * and to the ShareConfig-wide listeners with status 200, 40000 or 40002.
 */
package com.umeng.socialize.facebook.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.facebook.login.DefaultAudience;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.umeng.socialize.bean.CustomPlatform;
import com.umeng.socialize.bean.ShareConfig;
import com.umeng.socialize.bean.ShareEntity;
import com.umeng.socialize.bean.SharePlatform;
import com.umeng.socialize.bean.ShareType;
import com.umeng.socialize.common.ResourceHelper;
import com.umeng.socialize.common.SocializeAsyncTask;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.facebook.controller.utils.ToastUtils;
import com.umeng.socialize.facebook.media.FaceBookShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMusic;
import com.umeng.socialize.sso.SsoHandler;
import com.umeng.socialize.utils.AppUtils;
import com.umeng.socialize.utils.BitmapUtils;
import com.umeng.socialize.utils.ListenerFactory;
import com.umeng.socialize.utils.Logger;
import com.umeng.socialize.utils.SocializeUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能: 处理FB整个过程分享..授权..<br>
 */

public class FacebookShareHandler extends SsoHandler {
    /**
     * Output of buildShareContent. It is null when nothing could be built, and onPrepared checks
     * for that before showing a dialog.
     */
    private ShareContent<?, ?> shareContent; //分享内容包括文字 url 图片、url
    private ShareEntity shareEntity; // 分享的内容

    /**
     * Held weakly, so get() can return null once the host is collected. Login and the dialog use
     * it only when fragmentRef is null.
     */
    private WeakReference<Activity> activityRef = null;

    /**
     * The shared ShareConfig singleton. It receives the platform registration and the global start
     * and complete events for every share.
     */
    private ShareConfig controller;

    /**
     * Replaced on each authorize call. The login callback reads this field when it fires rather
     * than capturing it, so a later authorize call redirects the results of a pending one.
     */
    private SocializeListeners.UMAuthListener authListener = null;
    /**
     * Set on every doShare. It is never null once doShare gets past its empty-content check, which
     * the share callbacks rely on.
     */
    private SocializeListeners.SnsPostListener postListener = null;

    /**
     * Applied to the LoginManager on each authorize call. The constructors set FRIENDS,
     * SSO_WITH_FALLBACK and an empty permission list, and nothing in this class changes them.
     */
    private DefaultAudience defaultAudience;
    private LoginBehavior loginBehavior;
    private List<String> readPermissions;

    /**
     * Created only in initSdk and shared by the login callback and every share dialog callback.
     */
    private CallbackManager callbackManager; //回调类
    private LoginManager loginManager;
    private ShareDialog shareDialog = null;

    /**
     * Set only by the Fragment constructor. When it is non-null, login and the ShareDialog attach
     * to the fragment instead of the activity.
     */
    private WeakReference<Fragment> fragmentRef;

    public FacebookShareHandler(Activity activity) {
        super(activity);
        this.controller = ShareConfig.getInstance();
        this.authListener = null;
        this.postListener = null;
        this.defaultAudience = DefaultAudience.FRIENDS;
        this.loginBehavior = LoginBehavior.SSO_WITH_FALLBACK;
        this.readPermissions = Collections.emptyList();
        this.activityRef = new WeakReference(activity);
        this.shareDialog = null;
    }

    public FacebookShareHandler(Fragment fragment){
        // The fragment's activity is read once here, for both the base class and activityRef, so
        // the fragment must already be attached.
        super(fragment.getActivity());
        this.controller = ShareConfig.getInstance();
        this.authListener = null;
        this.postListener = null;
        this.defaultAudience = DefaultAudience.FRIENDS;
        this.loginBehavior = LoginBehavior.SSO_WITH_FALLBACK;
        this.readPermissions = Collections.emptyList();

        this.activityRef = new WeakReference<Activity>(fragment.getActivity());
        this.fragmentRef = new WeakReference<Fragment>(fragment);

        this.shareDialog = null;
    }


    @Override
    public int getRequestCode() {
        return 64206;
    }

    @Override
    public CustomPlatform buildPlatform() {
        // Icons are looked up by resource name: the colored icon and an "_off" variant for
        // grayIcon. The click listener sends a tap straight into doShare with this platform.
        int iconResId = ResourceHelper.getResourceId(context, ResourceHelper.ResourceType.DRAWABLE, "umeng_socialize_facebook");
        this.platform = new CustomPlatform("facebook", iconResId);
        this.platform.grayIcon = ResourceHelper.getResourceId(context, ResourceHelper.ResourceType.DRAWABLE, "umeng_socialize_facebook_off");
        this.platform.clickListener = new SocializeListeners.OnSnsPlatformClickListener() {
            @Override
            public void onClick(Context context, ShareEntity shareparam, SocializeListeners.SnsPostListener snsPostListener) {
                doShare(FacebookShareHandler.this.platform, shareparam, snsPostListener);
            }
        };
        return this.platform;
    }

    @Override
    public void initSdk() {
        // Registers the platform and this handler with the shared config, then initializes the
        // SDK. The CallbackManager that authorize and registerShareCallback need exists only after
        // this runs.
        this.controller.addPlatform(getPlatform());
        this.controller.setSsoHandler(this);
        FacebookSdk.sdkInitialize(this.context);
        this.callbackManager = CallbackManager.Factory.create();
    }

    /**
     * 设置分享的内容跳转地址 link_uri
     *
     */
    @Override
    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    /**
     * 分享
     *
     */
    @Override
    protected void doShare(CustomPlatform platform, ShareEntity shareparam, SocializeListeners.SnsPostListener postListener) {
        // Set at entry, before the content check, so it is set even when that check returns early.
        this.sharing = true;
        ShareConfig.setSelectedPlatform(SharePlatform.FACEBOOK);
        // With a null entity, shareText and shareMedia keep whatever values they already hold.
        if (shareparam != null) {
            // 1. 初始化分享内容
            this.shareEntity = shareparam;
            // A SHAKE entity supplies text and media from its shake message. The type is then
            // reset to NORMAL, so listeners always receive the entity as NORMAL.
            if (this.shareEntity.getShareType() == ShareType.SHAKE) {
                this.shareText = shareparam.getShakeMessage().text;
                this.shareMedia = shareparam.getShakeMessage().getMedia();
            } else {
                this.shareText = shareparam.getShareContent();
                this.shareMedia = shareparam.getMedia();
            }
            this.shareEntity.setShareType(ShareType.NORMAL);
        }

        // 2. 检测分享内容是否为 null
        this.postListener = postListener;
        // A missing listener is replaced by a factory default, so the later callbacks can call it
        // without null checks.
        if (this.postListener == null)
            this.postListener = ListenerFactory.createSnsPostListener();

        // Either media or non-empty text is enough. With neither, the user sees a toast and the
        // method returns before onStart, so no listener gets a start or a complete event.
        if ((shareMedia == null) && (TextUtils.isEmpty(shareText))) {
            ToastUtils.show(context, "请设置Facebook的分享内容...");
            return;
        }

        // The per-call listener is started before the global fireStart. The background work then
        // reports its outcome through the dialog callbacks or through the 40002 branch of
        // onPrepared.
        this.postListener.onStart();
        this.controller.fireStart(SocializeListeners.SnsPostListener.class);
        this.shareInBackground();
    }

    /**
     * 是否安装客户端
     *
     */
    @Override
    public boolean isClientInstalled() {
        return AppUtils.isAppInstalled("com.facebook.katana", this.context);
    }


    /**
     * 授权
     *
     */
    @Override
    public void authorize(Activity activity, SocializeListeners.UMAuthListener listener) {
        // A null listener is swapped for a factory default, and onStart is sent before any SDK
        // call.
        this.authListener = (listener == null ? ListenerFactory.createAuthListener() : listener);
        this.authListener.onStart(SharePlatform.FACEBOOK);
        final LoginManager loginManager = getLoginManager();
        loginManager.setDefaultAudience(this.defaultAudience);
        loginManager.setLoginBehavior(this.loginBehavior);

        // The untyped FacebookCallback only has onSuccess(Object). That method casts the result
        // and forwards it to the typed overload below.
        loginManager.registerCallback(this.callbackManager, new FacebookCallback() {
            @Override
            public void onSuccess(Object result) {
                this.onSuccess((LoginResult) result);
            }

            public void onSuccess(LoginResult loginResult) {
                // The login result is turned into uid, access_token and expires_in before it
                // reaches the listener.
                Bundle result = FacebookShareHandler.this.toLoginBundle(loginResult);
                FacebookShareHandler.this.authListener.onComplete(result, SharePlatform.FACEBOOK);
            }

            @Override
            public void onCancel() {
                Logger.warn("", "### 取消FB授权");
                FacebookShareHandler.this.authListener.onCancel(SharePlatform.FACEBOOK);
            }

            @Override
            public void onError(FacebookException e) {
                Logger.warn("", "授权FB出错，错误信息 : " + e.getMessage());
                FacebookShareHandler.this.authListener.onError(new SocializeException(e.getMessage()),
                        SharePlatform.FACEBOOK);
            }
        });

        // Any existing token is logged out first, so every call goes through a fresh login instead
        // of reusing the session.
        if (AccessToken.getCurrentAccessToken() != null) { // 已登陆过 则转成非活动状态并重新登陆
            loginManager.logOut();
        }

        // The fragment is preferred when one was given, so the login result comes back through
        // that fragment's onActivityResult.
        if (this.fragmentRef != null) {
            loginManager.logInWithReadPermissions(this.fragmentRef.get(), this.readPermissions);
        } else {
            loginManager.logInWithReadPermissions(this.activityRef.get(), this.readPermissions);
        }
    }

    /**
     * 用户信息
     *
     */
    @Override
    public void fetchUserInfo(final SocializeListeners.UMDataListener listener) {
        // A cached profile is sent at once. Otherwise a login runs, and the profile is read only
        // after it succeeds.
        Profile profile = Profile.getCurrentProfile();

        if (profile != null) {
            sendProfile(profile, listener);
        } else {
            SocializeListeners.UMAuthListener profileAuthListener = new SocializeListeners.UMAuthListener() {

                @Override
                public void onError(SocializeException exception, SharePlatform platform) {
                    Logger.warn("", "###oauth failed , message :" + exception.getMessage());
                    exception.printStackTrace();
                    // Every failure path, whether error, cancel or a login without a uid, reports
                    // -100 with a null map.
                    listener.onComplete(-100, null);
                }

                @Override
                public void onComplete(Bundle values, SharePlatform platform) {
                    // Success needs a non-empty uid, which toLoginBundle sets only when the login
                    // has an access token, and a current Profile after the login.
                    if ((!TextUtils.isEmpty(values.getString("uid")))
                            && (Profile.getCurrentProfile() != null)) {
                        FacebookShareHandler.this.sendProfile(Profile.getCurrentProfile(), listener);
                    } else {
                        Logger.warn("", "###oauth failed...");
                        listener.onComplete(-100, null);
                    }
                }

                @Override
                public void onCancel(SharePlatform platform) {
                    Logger.warn("", "###oauth canceled...");
                    listener.onComplete(-100, null);
                }

                @Override
                public void onStart(SharePlatform platform) {

                }
            };
            authorize(this.activityRef.get(), profileAuthListener);
        }
    }

    /**
     * 回调
     *
     */
    private void sendProfile(Profile profile, SocializeListeners.UMDataListener listener) {
        // Values are copied as the SDK returns them, Uris included. The picture Uri is requested
        // at 200x200 and the listener gets status 200.
        Map params = new HashMap();
        params.put("id", profile.getId());
        params.put("first_name", profile.getFirstName());
        params.put("last_name", profile.getLastName());
        params.put("linkUri", profile.getLinkUri());
        params.put("profilePictureUri", profile.getProfilePictureUri(200, 200));
        params.put("middle_name", profile.getMiddleName());
        params.put("name", profile.getName());

        listener.onComplete(200, params);
    }

    /**
     * 准备分享内容
     */
    private void prepareShareContent() {
        // Unwrapping must come first, so that the support check and the builder see the wrapper's
        // text, media, URL and title instead of the wrapper itself.
        applyFaceBookContent();
        checkShareSupport();  // check一些默认的分享类型
        buildShareContent();
    }

    /**
     * 登陆信息
     */
    private Bundle toLoginBundle(LoginResult loginResult) {
        Bundle loginbundle = new Bundle();
        AccessToken accessToken = loginResult.getAccessToken();
        if (accessToken != null) {
            loginbundle.putString("uid", accessToken.getUserId());
            loginbundle.putString("access_token", accessToken.getToken());
            // The milliseconds left until expiry, as a decimal string. For example, an expiry one
            // hour ahead gives "3600000", and an already expired token gives a negative number.
            loginbundle.putString("expires_in", String.valueOf(accessToken
                    .getExpires().getTime() - System.currentTimeMillis()));
        }
        return loginbundle;
    }

    /**
     * 获取LoginManger
     */
    LoginManager getLoginManager() {
        // Lazily cached copy of the SDK singleton, so every authorize call configures the same
        // instance.
        if (this.loginManager == null)
            this.loginManager = LoginManager.getInstance();
        return this.loginManager;
    }

    /**
     * 授权回調
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded. The CallbackManager hands it to whichever login or share
        // callback was registered for it.
        this.callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 在子线程中准备分享内容，在主线程上显示 ShareDialog
     */
    @Override
    public boolean shareInBackground() {
        // doInBackground only builds content and returns null. onPostExecute passes that null to
        // onPrepared, which reads the built content from the field.
        new SocializeAsyncTask() {

            @Override
            protected void onPostExecute(Object result) {
                onPrepared((Void) result);
            }

            @Override
            protected Object doInBackground() {
                return prepare();
            }

            protected Void prepare() {
                FacebookShareHandler.this.prepareShareContent();
                return null;
            }

            protected void onPrepared(Void result) {
                if (FacebookShareHandler.this.shareContent == null)
                    Logger.warn("", "### share content error ,  please check log...");

                // The dialog opens only when content was built and ShareDialog.canShow accepts its
                // class. Otherwise both listeners get 40002 and no dialog appears.
                if ((FacebookShareHandler.this.shareContent != null)
                        && (ShareDialog
                        .canShow(FacebookShareHandler.this.shareContent
                                .getClass()))) {
                    if (FacebookShareHandler.this.fragmentRef != null) {
                        // A new dialog is made for each share, and its callback is registered
                        // before show so the result is not lost.
                        FacebookShareHandler.this.shareDialog = new ShareDialog(FacebookShareHandler.this.fragmentRef.get());
                    } else {
                        FacebookShareHandler.this.shareDialog = new ShareDialog(FacebookShareHandler.this.activityRef.get());
                    }

                    FacebookShareHandler.this.registerShareCallback(FacebookShareHandler.this.shareDialog);
                    FacebookShareHandler.this.shareDialog.show(FacebookShareHandler.this.shareContent);
                } else {
                    FacebookShareHandler.this.postListener.onComplete(SharePlatform.FACEBOOK, 40002, FacebookShareHandler.this.shareEntity);
                    FacebookShareHandler.this.controller.fireComplete(
                            SocializeListeners.SnsPostListener.class, SharePlatform.FACEBOOK, 40002,
                            FacebookShareHandler.this.shareEntity);

                    Logger.info("", "###分享失败，具体参考Log跟线上文档FB支持的分享类型...");
                }
            }

        }.execute();
        return true;
    }

    /**
     * 分享的回调状况
     *
     * @param shareDialog
     */
    private void registerShareCallback(ShareDialog shareDialog) {
        // Success sends 200, cancel sends 40000 and error sends 40002. Each goes to the per-share
        // listener first and then to the global listeners, both with the same entity.
        shareDialog.registerCallback(this.callbackManager,
                new FacebookCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        this.onSuccess((Sharer.Result) result);
                    }

                    public void onSuccess(Sharer.Result result) {
                        FacebookShareHandler.this.postListener.onComplete(SharePlatform.FACEBOOK, 200, FacebookShareHandler.this.shareEntity);
                        FacebookShareHandler.this.controller.fireComplete(
                                SocializeListeners.SnsPostListener.class, SharePlatform.FACEBOOK, 200,
                                FacebookShareHandler.this.shareEntity);
                    }

                    @Override
                    public void onCancel() {
                        FacebookShareHandler.this.postListener.onComplete(SharePlatform.FACEBOOK, 40000, FacebookShareHandler.this.shareEntity);
                        FacebookShareHandler.this.controller.fireComplete(
                                SocializeListeners.SnsPostListener.class, SharePlatform.FACEBOOK, 40000,
                                FacebookShareHandler.this.shareEntity);
                    }

                    @Override
                    public void onError(FacebookException e) {
                        if (e != null) {
                            e.printStackTrace();
                        }
                        FacebookShareHandler.this.postListener.onComplete(SharePlatform.FACEBOOK, 40002, FacebookShareHandler.this.shareEntity);
                        FacebookShareHandler.this.controller.fireComplete(
                                SocializeListeners.SnsPostListener.class, SharePlatform.FACEBOOK, 40002,
                                FacebookShareHandler.this.shareEntity);
                    }
                });
    }

    /**
     * 检测是否支持分享类型
     */
    private boolean checkShareSupport() {
        // Returns true only when the Facebook app is missing and text is present. In that case it
        // also logs a warning if the media is not a URL media.
        boolean retFlag = false;
        if (!isClientInstalled() && !TextUtils.isEmpty(shareText)) {
            retFlag = true;
            if (shareMedia != null && (!shareMedia.isUrlMedia())) {
                Logger.warn("", "#####无FB客户端的情况下，FB仅仅支持纯文本、图文(url图片)分享");
            }
        }
        return retFlag;
    }

    /**
     * 构建分享内容 包括准备图片内容、文字内容、链接内容、音乐、视频等
     */
    private void buildShareContent() {
        // Content that can't be built stays null, so an earlier share's content is never shown.
        this.shareContent = null;
        //图片分享
        if (TextUtils.isEmpty(shareText) && shareMedia != null && shareMedia instanceof UMImage) {
            // A photo share is used only when the text is empty and the media is a UMImage. Any
            // text, with or without media, goes to a link share, so text plus a UMImage becomes a
            // link with a preview image.
            buildPhotoContent();
            //链接分享(包括文本、分享链接 图片 链接图片)
        } else if (!TextUtils.isEmpty(shareText)) {
            buildLinkContent();
            if (shareMedia != null && (!shareMedia.isUrlMedia()) && !isClientInstalled()) {
                Logger.info("", "在无客户端的情况下，FB不支持本地图片的图文分享");
            }
            // 音乐分享
        } else if (shareMedia != null && shareMedia instanceof UMusic) {
            // Music and video, like the final branch, leave shareContent null, so onPrepared
            // reports 40002.
            Logger.info("", "FB 目前不支持音乐分享");
            //视频分享
        } else if (shareMedia != null && shareMedia instanceof UMVideo) {
            Logger.info("", "FB 目前不支持视频分享");
        } else {
            Logger.warn("", "### FB 目前仅仅支持图片、文本、图文分享...");
        }
    }

    /**
     * 构建图片分享的Content
     */
    private void buildPhotoContent() {
        SharePhoto photoshare = null;
        UMImage umimage = ((UMImage) this.shareMedia);

        // A local image is passed as a file Uri. A URL image is downloaded as a bitmap bounded by
        // half the screen size, so a 1080x1920 display gives limits of 540x960.
        if (!umimage.isUrlMedia())
            photoshare = new SharePhoto.Builder().setImageUrl(Uri
                    .fromFile(new File(umimage.getImagePath()))).build();
        else {
            Point point = getScreenCenter();
            Bitmap shareBitmap = BitmapUtils.loadBitmap(umimage.toUrl(),
                    point.x, point.y);
            photoshare = new SharePhoto.Builder().setBitmap(shareBitmap).build();
        }

        SharePhotoContent.Builder photoContent = new SharePhotoContent.Builder();
        // The photo content always holds exactly one photo.
        photoContent.addPhoto(photoshare);
        this.shareContent = photoContent.build();
    }

    /**
     * 链接分享
     */
    private void buildLinkContent() {
        ShareLinkContent.Builder shareLinkContent = new ShareLinkContent.Builder();
        // The text becomes the description. The title is set only when non-empty. A missing
        // targetUrl is logged, but the content is still built without a URL.
        shareLinkContent.setContentDescription(this.shareText);  // 文本
        if (!TextUtils.isEmpty(this.shareTitle)) {         //内容的标题
            shareLinkContent.setContentTitle(this.shareTitle);
        }
        if (!TextUtils.isEmpty(this.targetUrl)) {                 // 内容的地址
            shareLinkContent.setContentUrl(Uri.parse(this.targetUrl));
        } else {
            Logger.error("", "###请设置targetUrl");
        }
        if (this.shareMedia instanceof UMImage) {
            // Only an image becomes the preview; other media are left out. A URL image gives its
            // URL as the preview, and a local image gives a file Uri.
            UMImage umimage = (UMImage) this.shareMedia;  //图片
            Uri uri = umimage.isUrlMedia() ? Uri.parse(umimage.toUrl())
                    : Uri.fromFile(new File(umimage.getImagePath()));
            shareLinkContent.setImageUrl(uri);
        }
        this.shareContent = shareLinkContent.build();
    }

    /**
     * 取屏幕宽高的一半作为图片尺寸
     */
    private Point getScreenCenter() {
        Point point = new Point();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Integer division rounds down. A 1081x1921 display gives 540x960.
        point.x = dm.widthPixels / 2;
        point.y = dm.heightPixels / 2;
        return point;
    }

    /**
     * 目前仅仅对内容进行解析
     */
    private void applyFaceBookContent() {
        // Only a FaceBookShareContent wrapper is unpacked. All four fields are overwritten with
        // whatever it holds, nulls included, which replaces any targetUrl set through
        // setTargetUrl.
        if ((this.shareMedia instanceof FaceBookShareContent)) {
            FaceBookShareContent fbcontent = (FaceBookShareContent) this.shareMedia;
            this.shareText = fbcontent.getShareContent();
            this.shareMedia = fbcontent.getShareMedia();
            this.targetUrl = fbcontent.getTargetUrl();
            this.shareTitle = fbcontent.getTitle();
        }
    }

    @Override
    protected void postToQq(boolean paramBoolean) {
        // Reports the share through SocializeUtils with the current text, media and the tag "qq",
        // and only when the entity has a descriptor.
        if (shareEntity.descriptor != null)
            SocializeUtils.postShare(this.context, shareEntity.descriptor, this.shareText, this.shareMedia, "qq");
    }
}
