/*
 * Binds the fragment_home_voice_package_wechat layout, exposing its LinearLayout root and the
 * EmptyControlVideo child with ID video_player. Each inflate overload ends in bind, which performs
 * a single lookup and stores the result in a final field. bind throws rather than returning a
 * half-built object, so every instance carries both references.
 */
package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvotix.vip.R;
import com.calvotix.vip.video.EmptyControlVideo;

public final class FragmentHomeVoicePackageWechatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyControlVideo videoPlayer;

  private FragmentHomeVoicePackageWechatBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyControlVideo videoPlayer) {
    this.rootView = rootView;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeVoicePackageWechatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeVoicePackageWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false while still passing parent lets the root take layout
    // parameters from it. Attaching is done by addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_voice_package_wechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeVoicePackageWechatBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.video_player;
      // The lookup descends through the children of rootView but does not match rootView itself. A
      // null result breaks to the throw, whose message carries the name of video_player.
      EmptyControlVideo videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      return new FragmentHomeVoicePackageWechatBinding((LinearLayout) rootView, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
