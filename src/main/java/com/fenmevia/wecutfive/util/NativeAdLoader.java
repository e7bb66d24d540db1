/*
 * Holds the settings for loading native ads for one placement and maps ad data to button labels.
 * Each constructor stores the context, the ad count and the placement id. They differ only in
 * adapters, which stays null, wraps one adapter in a new list, or keeps the caller's own list
 * object, so later changes by either side are shared. AdLoadListener keeps a back-reference to its
 * loader, and AdCallback passes results as a plain Object.
 */
package com.fenmevia.wecutfive.util;

import android.content.Context;
import android.widget.BaseAdapter;

import com.ali.fixHelper;
import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NativeAdLoader {
    private Context context;
    private NativeADDataRef currentAd;
    private List<NativeADDataRef> adList;
    private NativeAD nativeAd;
    private String placementId;
    private int adCount;
    private HashMap<Integer, NativeADDataRef> adMap;
    private List<BaseAdapter> adapters;
    private AdCallback callback;
    private NativeAD.NativeAdListener adListener;

    static {
        fixHelper.fixfunc(new int[]{8367, 8368, 8369, 8370, 8371, 8372, 8373});
    }

    /**
     * adapters is left null by this constructor.
     */
    public NativeAdLoader(Context context, int adCount, String placementId) {
        this.context = context;
        this.adCount = adCount;
        this.placementId = placementId;
    }

    public NativeAdLoader(Context context, BaseAdapter adapter, int adCount, String placementId) {
        this.context = context;
        this.adapters = new ArrayList<BaseAdapter>();
        this.adapters.add(adapter);
        this.adCount = adCount;
        this.placementId = placementId;
    }

    public NativeAdLoader(Context context, List<BaseAdapter> adapters, int adCount, String placementId) {
        this.context = context;
        // Stores the caller's list itself rather than a copy.
        this.adapters = adapters;
        this.adCount = adCount;
        this.placementId = placementId;
    }

    /**
     * The label depends only on the ad. Null gives an empty string, and a non-app ad gets one
     * fixed label. App ads choose a label by status code 0, 1, 2 or 8, and any other code falls
     * back to the status-0 label.
     */
    public static String getButtonText(NativeADDataRef referance) {
        String buttonText = "";
        if (referance == null) {
            buttonText = "";
        } else if (!referance.isAPP()) {
            buttonText = "\u67e5\u770b\u8be6\u60c5";
        } else {
            switch (referance.getAPPStatus()) {
                case 0:
                    buttonText = "\u514d\u8d39\u4e0b\u8f7d";
                    break;
                case 1:
                    buttonText = "\u70b9\u51fb\u542f\u52a8";
                    break;
                case 2:
                    buttonText = "\u514d\u8d39\u66f4\u65b0";
                    break;
                case 8:
                    buttonText = "\u70b9\u51fb\u5b89\u88c5";
                    break;
                default:
                    buttonText = "\u514d\u8d39\u4e0b\u8f7d";
                    break;
            }
        }
        return buttonText;
    }

    public native void a(AdCallback callback);

    public native void a(int adCountOnce);

    /**
     * As a static nested class it reaches its loader only through the stored reference.
     */
    private static class AdLoadListener implements NativeAD.NativeAdListener {
        NativeAdLoader loader;

        static {
            fixHelper.fixfunc(new int[]{6480, 6481, 6482, 6483, 6484});
        }

        AdLoadListener(NativeAdLoader loader) {
            this.loader = loader;
        }

        @Override
        public native void onADError(NativeADDataRef nativeADDataRef, int errorCode);

        @Override
        public native void onADLoaded(List<NativeADDataRef> nativeADDataRefs);

        @Override
        public native void onADStatusChanged(NativeADDataRef nativeADDataRef);

        @Override
        public native void onNoAD(int errorCode);
    }

    public native NativeADDataRef b(int position);

    public native void a(String id);

    public interface AdCallback {
        public void onResult(Object data);
    }
}
