/*
 * Inflates activity_audio_list and looks up its views once, so the page reaches them as typed
 * fields. inflate creates the root and passes it to the private constructor, which resolves every
 * child by id.
 */
package com.noah.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.noah.filemanager.R;

/** Binding for activity_audio_list: the views the audio list page and its pieces use. */
public final class ActivityAudioListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final Button selectAllButton;

  @NonNull
  public final Button deleteButton;

  private ActivityAudioListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.adContainer = rootView.findViewById(R.id.ad_container);
    // Field names differ from the ids, for example recyclerView comes from rv_files. Each id must
    // exist in the layout with the field's view type; otherwise the cast on assignment fails or
    // the field is null.
    this.recyclerView = rootView.findViewById(R.id.rv_files);
    this.actionButton = rootView.findViewById(R.id.btn_action);
    this.editLayout = rootView.findViewById(R.id.ll_edit);
    this.selectAllButton = rootView.findViewById(R.id.btn_select_all);
    this.deleteButton = rootView.findViewById(R.id.btn_delete);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioListBinding inflate(@NonNull LayoutInflater inflater) {
    // The root must be a LinearLayout for this cast. With no parent and no attach, the caller adds
    // the root to its window, as setContentView does.
    View root = inflater.inflate(R.layout.activity_audio_list, null, false);
    return new ActivityAudioListBinding((LinearLayout) root);
  }
}
