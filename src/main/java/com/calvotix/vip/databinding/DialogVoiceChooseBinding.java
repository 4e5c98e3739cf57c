/*
 * Binds the dialog_voice_choose layout, a ShapeLinearLayout root with three TextView children:
 * btn_game, btn_qq and btn_wechat. Both inflate overloads end in bind. bind checks the three ids
 * in that order and either returns a binding with every field set or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.calvotix.vip.R;

public final class DialogVoiceChooseBinding implements ViewBinding {
  /**
   * getRoot returns this as a ShapeLinearLayout, so bind's cast requires the layout root to be
   * that type or a subclass of it.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView btnGame;

  @NonNull
  public final TextView btnQq;

  @NonNull
  public final TextView btnWechat;

  private DialogVoiceChooseBinding(@NonNull ShapeLinearLayout rootView, @NonNull TextView btnGame,
      @NonNull TextView btnQq, @NonNull TextView btnWechat) {
    this.rootView = rootView;
    this.btnGame = btnGame;
    this.btnQq = btnQq;
    this.btnWechat = btnWechat;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoiceChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoiceChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater. It is added with addView only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_voice_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoiceChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If btn_game is present but btn_qq is absent, id is R.id.btn_qq at the break, so the
      // message names btn_qq and btn_wechat is never looked up.
      id = R.id.btn_game;
      TextView btnGame = ViewBindings.findChildViewById(rootView, id);
      if (btnGame == null) {
        break missingId;
      }

      id = R.id.btn_qq;
      TextView btnQq = ViewBindings.findChildViewById(rootView, id);
      if (btnQq == null) {
        break missingId;
      }

      id = R.id.btn_wechat;
      TextView btnWechat = ViewBindings.findChildViewById(rootView, id);
      if (btnWechat == null) {
        break missingId;
      }

      return new DialogVoiceChooseBinding((ShapeLinearLayout) rootView, btnGame, btnQq, btnWechat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
