/*
 * Feeds a list of WecutPhoto entries to an AdapterView through BaseAdapter. It loads thumbnails
 * with ImageLoader and DisplayImageOptions, and a ViewHolder keeps each item's image, check image
 * and container. setOnItemListener registers a MessageCallback, which receives a Message and two
 * ints. A static synchronized list in DisplayListener is shared by every adapter instance.
 * PhotoTask is an AsyncTask that builds a String path and hands it to showResult.
 */
package com.fenmevia.wecutfive.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ali.fixHelper;
import com.fenmevia.wecutfive.entity.WecutPhoto;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class PhotoAdapter extends BaseAdapter
{
  private Context context;
  /**
   * The constructors store the caller's list reference without copying it, so later changes made
   * by either side to the same list are seen by both.
   */
  private List<WecutPhoto> photos;
  private LayoutInflater inflater;
  /**
   * The spacing between thumbnails, exposed to other classes through accessThumbSpacing.
   */
  private int thumbSpacing;
  private int imageSize;
  private MessageCallback clickListener;
  /**
   * Stays 0 when the two-argument constructor is used, because int fields default to zero.
   */
  private int columns;
  private DisplayImageOptions displayOptions;
  private ImageLoader imageLoader;
  private ImageLoadingListener loadingListener;

  // Registers the native implementations of this class's methods.
  static {
    fixHelper.fixfunc(new int[]{8353, 8354, 8355, 8356, 8357, 8358, 8359, 8360, 8361, 8362, 8363});
  }

  // Static accessors used by the nested and listener classes.
  static int accessThumbSpacing(PhotoAdapter adapter) {
    return adapter.thumbSpacing;
  }

  static Context accessContext(PhotoAdapter adapter) {
    return adapter.context;
  }

  static ImageLoader accessImageLoader(PhotoAdapter adapter) {
    return adapter.imageLoader;
  }

  static MessageCallback accessClickListener(PhotoAdapter adapter) {
    return adapter.clickListener;
  }

  public PhotoAdapter(Context context, List<WecutPhoto> photos) {
    this.context = context;
    this.photos = photos;
    // Runs last, so context and photos are already assigned when initViews executes.
    initViews();
  }

  public PhotoAdapter(Context context, List<WecutPhoto> photos, int columns) {
    this.context = context;
    this.photos = photos;
    this.columns = columns;
    // Runs after columns is set, so initViews sees the caller's column count rather than 0.
    initViews();
  }

  private native void initViews();

  /**
   * Stores the MessageCallback that other classes later retrieve through accessClickListener.
   */
  public native void setOnItemListener(MessageCallback listener);

  public native void addPhoto(WecutPhoto photo);

  public native void setPhotos(List<WecutPhoto> list);

  public native void addPhotos(List<WecutPhoto> list);

  @Override
  public native int getCount();

  @Override
  public native Object getItem(int position);

  @Override
  public native long getItemId(int position);

  @Override
  public native View getView(int position, View convertView, ViewGroup parent);

  /**
   * Scales by display density and adds 0.5 before the int cast truncates, which rounds half up for
   * non-negative values. For example, 3dp at density 1.5 gives 4.5 + 0.5 = 5.0, which becomes 5.
   * For negative input the cast truncates toward zero: -3dp at 1.5 gives -4.0, which becomes -4.
   */
  public static int dpToPx(Context context, float dp) {
    float density = context.getResources().getDisplayMetrics().density;
    return (int)(dp * density + 0.5F);
  }

  private static class DisplayListener extends SimpleImageLoadingListener {
    /**
     * Static, so one list is shared by every adapter. It is null only until initDisplayedUris runs
     * in the static block below.
     */
    static List<String> displayedUris = null;

    static {
      fixHelper.fixfunc(new int[]{6732, 6733, 6734});
      initDisplayedUris();
    }

    static void initDisplayedUris() {
      // The synchronized wrapper locks each single call. Iterating over the list still needs the
      // caller to hold a lock on the list itself.
      displayedUris = Collections.synchronizedList(new LinkedList<String>());
    }

    private DisplayListener() {
    }

    // The argument only tells this constructor apart from the private one.
    DisplayListener(PhotoClickListener unused) {
      this();
    }

    @Override
    public native void onLoadingComplete(String uri, View view, Bitmap bitmap);
  }

  /**
   * Implementations receive a Message plus two int arguments, whose meaning is set by whichever
   * code raises the callback.
   */
  public static abstract interface MessageCallback
  {
    public abstract void onMessage(Message message, int arg1, int arg2);
  }

  /**
   * Keeps the views that make up one item, so a recycled item view does not have to look them up
   * again.
   */
  private class ViewHolder
  {
    ImageView photoView;
    ImageView checkView;
    RelativeLayout container;
    PhotoAdapter owner;

    static {
      fixHelper.fixfunc(new int[]{6919, 6920});
    }

    private ViewHolder()
    {
    }

    // The argument only tells this constructor apart from the private one.
    ViewHolder(PhotoClickListener unused)
    {
      this();
    }
  }

  /**
   * Uses the raw AsyncTask type. buildPath returns a String that showResult then consumes, with
   * the adapter, photo and path held in fields.
   */
  private class PhotoTask extends AsyncTask {
    PhotoAdapter adapter;
    WecutPhoto photo;
    String path;

    static {
      fixHelper.fixfunc(new int[]{6679, 6680, 6681, 6682, 6683, 6684, 6685});
    }

    private PhotoTask() {
    }

    // The argument only tells this constructor apart from the private one.
    PhotoTask(PhotoClickListener unused) {
      this();
    }

    @SuppressLint({"NewApi"})
    protected native String buildPath(Object... params);

    protected native void showResult(String path);

    @Override
    @SuppressLint({"NewApi"})
    protected native Object doInBackground(Object[] params);

    @Override
    protected native void onPostExecute(Object obj);

    @Override
    protected native void onPreExecute();
  }
}
