/*
 * Inflates activity_mimetypes and resolves its views once into typed fields, with the list-size
 * text grouped under a nested Header. inflate builds the root, and the private constructor looks
 * up each child by id.
 */
package com.noah.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.noah.filemanager.R;

/** Binding for activity_mimetypes: the views the pieces of the pages on this layout use. */
public final class ActivityMimetypesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Header header;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button deleteButton;

  private ActivityMimetypesBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.adContainer = rootView.findViewById(R.id.ad_container);
    // recyclerView comes from rv_files. Like every lookup here, it needs the id present with a
    // matching type; otherwise the cast on assignment fails or the field is null.
    this.recyclerView = rootView.findViewById(R.id.rv_files);
    // Header wraps the tv_list_size text. Its constructor is package-private, so only code in this
    // package creates one.
    this.header = new Header(rootView.findViewById(R.id.tv_list_size));
    this.actionButton = rootView.findViewById(R.id.btn_action);
    this.editLayout = rootView.findViewById(R.id.ll_edit);
    this.cancelButton = rootView.findViewById(R.id.btn_cancel);
    this.deleteButton = rootView.findViewById(R.id.btn_delete);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMimetypesBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_mimetypes, null, false);
    // The root must be a LinearLayout. With a null parent and no attach, the caller adds it to a
    // window or parent itself.
    return new ActivityMimetypesBinding((LinearLayout) root);
  }

  /** The header above the list: the number of files. */
  public static final class Header {
    @NonNull
    public final TextView headerText;

    Header(@NonNull TextView headerText) {
      this.headerText = headerText;
    }
  }
}
