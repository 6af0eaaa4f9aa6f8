/*
 * Binds the file manager home's views, rooted in a ScrollView: a storage bar, three RecyclerViews
 * for file categories, installed apps and recent files, and five TextViews, each wrapped in a
 * small holder class. inflate passes the caller's parent and attach flag to LayoutInflater, and
 * the constructor then looks up every view by id once. DocumentHomeFragment inflates it and fills
 * the category and app lists, and DocumentFragment fills fileList.
 */
package com.noah.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.noah.filemanager.R;
import com.noah.filemanager.view.StorageBarView;

/** Binding for fragment_document_home: the views the file manager home and its pieces use. */
public final class FragmentDocumentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final HeaderLayout headerLayout;

  @NonNull
  public final IncludeTitle includeTitle;

  @NonNull
  public final SizeLayout sizeLayout;

  @NonNull
  public final PathBar pathBar;

  @NonNull
  public final StorageBarView spaceView;

  @NonNull
  public final RecyclerView categories;

  @NonNull
  public final RecyclerView apkList;

  @NonNull
  public final RecyclerView fileList;

  private FragmentDocumentBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
    // Each holder wraps one TextView found by id, so callers write titleBar.tvTitle and so on; the
    // holders carry no other state.
    this.titleBar = new TitleBar(rootView.findViewById(R.id.tv_title));
    this.headerLayout = new HeaderLayout(rootView.findViewById(R.id.tv_info));
    this.includeTitle = new IncludeTitle(rootView.findViewById(R.id.tv_apps_title));
    this.sizeLayout = new SizeLayout(rootView.findViewById(R.id.tv_apps_size));
    this.pathBar = new PathBar(rootView.findViewById(R.id.tv_path));
    this.spaceView = rootView.findViewById(R.id.space_view);
    // categories comes from ll_categories but is a RecyclerView; apkList is rv_apks and fileList
    // is rv_recent_files.
    this.categories = rootView.findViewById(R.id.ll_categories);
    this.apkList = rootView.findViewById(R.id.rv_apks);
    this.fileList = rootView.findViewById(R.id.rv_recent_files);
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // With attach true, LayoutInflater returns the parent instead of the inflated layout, so the
    // ScrollView cast depends on callers passing false, as DocumentHomeFragment does.
    View root = inflater.inflate(R.layout.fragment_document_home, parent, attach);
    return new FragmentDocumentBinding((ScrollView) root);
  }

  /** The title bar: the total size. */
  public static final class TitleBar {
    @NonNull
    public final TextView tvTitle;

    TitleBar(@NonNull TextView tvTitle) {
      this.tvTitle = tvTitle;
    }
  }

  /** The header: what was changed last. */
  public static final class HeaderLayout {
    @NonNull
    public final TextView infoText;

    HeaderLayout(@NonNull TextView infoText) {
      this.infoText = infoText;
    }
  }

  /** The heading above the installed apps. */
  public static final class IncludeTitle {
    @NonNull
    public final TextView titleView;

    IncludeTitle(@NonNull TextView titleView) {
      this.titleView = titleView;
    }
  }

  /** The installed apps' size. */
  public static final class SizeLayout {
    @NonNull
    public final TextView sizeText;

    SizeLayout(@NonNull TextView sizeText) {
      this.sizeText = sizeText;
    }
  }

  /** The storage root's path. */
  public static final class PathBar {
    @NonNull
    public final TextView tvPath;

    PathBar(@NonNull TextView tvPath) {
      this.tvPath = tvPath;
    }
  }
}
