/*
 * Holds direct references to the views of the activity_vip layout, so callers can reach them
 * without their own findViewById calls. A caller either inflates the layout through one of the two
 * inflate methods, both of which end in bind, or hands an existing tree to bind directly. bind
 * looks up each required id under the root in a fixed order, stops at the first one that is
 * absent, and throws with that id's resource name. Only when every lookup succeeds does it call
 * the private constructor, which stores each view in a public final field. getRoot returns the
 * RelativeLayout the tree was bound from.
 */
package com.calvotix.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeTextView;
import com.opensource.svgaplayer.view.DynamicImageView;
import com.calvotix.vip.R;
import com.calvotix.vip.app.widget.viewflipper.XMarqueeView;

/**
 * Instances exist only through bind, because the constructor is private, so every field points at
 * a view that was actually found in the bound tree.
 */
public final class ActivityVipBinding implements ViewBinding {
  /**
   * Root of the bound tree, the same object that was passed to bind; all the field lookups search
   * beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every view field is final and set once by the constructor, so a binding keeps pointing at the
   * views of the tree it was made from; a newly inflated tree needs a new binding.
   */
  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ShapeableImageView avatarPermanent;

  @NonNull
  public final ShapeButton btnBuy;

  @NonNull
  public final TextView btnComment;

  @NonNull
  public final DynamicImageView btnGift;

  @NonNull
  public final ShapeButton btnToLogin;

  @NonNull
  public final ShapeTextView btnToVipEquity;

  @NonNull
  public final TextView btnVipExplain;

  @NonNull
  public final ImageView checkAlipay;

  @NonNull
  public final ImageView checkWechat;

  @NonNull
  public final XMarqueeView flipper;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final ImageView psIvArrow;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerQuestion;

  @NonNull
  public final RecyclerView seniorRecycle;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvHighVoice;

  @NonNull
  public final TextView tvHighVoiceTime;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvLoginType;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvMoreQuestion;

  @NonNull
  public final TextView tvNotLoginHint;

  @NonNull
  public final TextView tvPermanentLoginType;

  @NonNull
  public final TextView tvPhoneLogin;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvSeniorVoiceTitle;

  @NonNull
  public final TextView tvTotalQuestion;

  @NonNull
  public final TextView tvVipExpirationDate;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final LinearLayout viewArrow;

  @NonNull
  public final ShapeLinearLayout viewBottom;

  @NonNull
  public final RelativeLayout viewCoupon;

  /**
   * viewLoginNoVip, viewLoginVip and viewNotLogin are each required by bind, so the layout must
   * contain all three ids in the same tree, whichever of them a caller later shows.
   */
  @NonNull
  public final RelativeLayout viewLoginNoVip;

  @NonNull
  public final RelativeLayout viewLoginVip;

  @NonNull
  public final RelativeLayout viewNotLogin;

  @NonNull
  public final LinearLayout viewOne;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final LinearLayout viewThree;

  @NonNull
  public final LinearLayout viewTwo;

  private ActivityVipBinding(@NonNull RelativeLayout rootView, @NonNull ShapeableImageView avatar,
      @NonNull ShapeableImageView avatarPermanent, @NonNull ShapeButton btnBuy,
      @NonNull TextView btnComment, @NonNull DynamicImageView btnGift,
      @NonNull ShapeButton btnToLogin, @NonNull ShapeTextView btnToVipEquity,
      @NonNull TextView btnVipExplain, @NonNull ImageView checkAlipay, @NonNull ImageView checkWechat,
      @NonNull XMarqueeView flipper, @NonNull ImageView ivHint, @NonNull ImageView psIvArrow,
      @NonNull RecyclerView recycler, @NonNull RecyclerView recyclerQuestion,
      @NonNull RecyclerView seniorRecycle, @NonNull TextView tvAlipay, @NonNull TextView tvDay,
      @NonNull TextView tvHighVoice, @NonNull TextView tvHighVoiceTime, @NonNull TextView tvHour,
      @NonNull TextView tvLoginType, @NonNull TextView tvMinute, @NonNull TextView tvMoreQuestion,
      @NonNull TextView tvNotLoginHint, @NonNull TextView tvPermanentLoginType,
      @NonNull TextView tvPhoneLogin, @NonNull TextView tvSecond,
      @NonNull TextView tvSeniorVoiceTitle, @NonNull TextView tvTotalQuestion,
      @NonNull TextView tvVipExpirationDate, @NonNull TextView tvWechat,
      @NonNull LinearLayout viewArrow, @NonNull ShapeLinearLayout viewBottom,
      @NonNull RelativeLayout viewCoupon, @NonNull RelativeLayout viewLoginNoVip,
      @NonNull RelativeLayout viewLoginVip, @NonNull RelativeLayout viewNotLogin,
      @NonNull LinearLayout viewOne, @NonNull ViewPager2 viewPager,
      @NonNull LinearLayout viewThree, @NonNull LinearLayout viewTwo) {
    // These assignments only copy references: the views stay part of the inflated tree, and the
    // binding just points into it.
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarPermanent = avatarPermanent;
    this.btnBuy = btnBuy;
    this.btnComment = btnComment;
    this.btnGift = btnGift;
    this.btnToLogin = btnToLogin;
    this.btnToVipEquity = btnToVipEquity;
    this.btnVipExplain = btnVipExplain;
    this.checkAlipay = checkAlipay;
    this.checkWechat = checkWechat;
    this.flipper = flipper;
    this.ivHint = ivHint;
    this.psIvArrow = psIvArrow;
    this.recycler = recycler;
    this.recyclerQuestion = recyclerQuestion;
    this.seniorRecycle = seniorRecycle;
    this.tvAlipay = tvAlipay;
    this.tvDay = tvDay;
    this.tvHighVoice = tvHighVoice;
    this.tvHighVoiceTime = tvHighVoiceTime;
    this.tvHour = tvHour;
    this.tvLoginType = tvLoginType;
    this.tvMinute = tvMinute;
    this.tvMoreQuestion = tvMoreQuestion;
    this.tvNotLoginHint = tvNotLoginHint;
    this.tvPermanentLoginType = tvPermanentLoginType;
    this.tvPhoneLogin = tvPhoneLogin;
    this.tvSecond = tvSecond;
    this.tvSeniorVoiceTitle = tvSeniorVoiceTitle;
    this.tvTotalQuestion = tvTotalQuestion;
    this.tvVipExpirationDate = tvVipExpirationDate;
    this.tvWechat = tvWechat;
    this.viewArrow = viewArrow;
    this.viewBottom = viewBottom;
    this.viewCoupon = viewCoupon;
    this.viewLoginNoVip = viewLoginNoVip;
    this.viewLoginVip = viewLoginVip;
    this.viewNotLogin = viewNotLogin;
    this.viewOne = viewOne;
    this.viewPager = viewPager;
    this.viewThree = viewThree;
    this.viewTwo = viewTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root object given to bind, typed as RelativeLayout so callers get the
    // concrete layout type without casting.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_ attributes are not turned into layout
   * params and the root is not attached anywhere; the caller must add it to a container itself.
   */
  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets LayoutInflater build the root's layout params from the parent's type while
   * attachToRoot stays false. Attachment is then done by addView only when attachToParent is true,
   * so bind always receives the inflated root itself, not the parent that LayoutInflater would
   * return with attachToRoot true.
   */
  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    // Calling with attachToParent true and a null parent throws a NullPointerException at addView,
    // so a non-null parent is a precondition for attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after addView, so a missing-view failure still leaves the new root attached to
    // parent.
    return bind(root);
  }

  /**
   * Checks the required ids one by one in this order and reports only the first one that is
   * absent. For example, a layout lacking both btn_buy and tv_day fails naming btn_buy, because
   * btn_buy is checked earlier.
   */
  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // Every successful path returns inside this labeled block, so falling out of it can only mean
    // a break from a failed lookup.
    missingId: {
      id = R.id.avatar;
      // findChildViewById looks among the descendants of rootView and returns the match cast to
      // the declared type. A view with this id but an unrelated class fails with a
      // ClassCastException at this assignment rather than taking the break.
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_permanent;
      ShapeableImageView avatarPermanent = ViewBindings.findChildViewById(rootView, id);
      if (avatarPermanent == null) {
        break missingId;
      }

      id = R.id.btn_buy;
      ShapeButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_comment;
      TextView btnComment = ViewBindings.findChildViewById(rootView, id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.btn_gift;
      DynamicImageView btnGift = ViewBindings.findChildViewById(rootView, id);
      if (btnGift == null) {
        break missingId;
      }

      id = R.id.btn_to_login;
      ShapeButton btnToLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnToLogin == null) {
        break missingId;
      }

      id = R.id.btn_to_vip_equity;
      ShapeTextView btnToVipEquity = ViewBindings.findChildViewById(rootView, id);
      if (btnToVipEquity == null) {
        break missingId;
      }

      id = R.id.btn_vip_explain;
      TextView btnVipExplain = ViewBindings.findChildViewById(rootView, id);
      if (btnVipExplain == null) {
        break missingId;
      }

      id = R.id.check_alipay;
      ImageView checkAlipay = ViewBindings.findChildViewById(rootView, id);
      if (checkAlipay == null) {
        break missingId;
      }

      id = R.id.check_wechat;
      ImageView checkWechat = ViewBindings.findChildViewById(rootView, id);
      if (checkWechat == null) {
        break missingId;
      }

      // flipper is typed as XMarqueeView, so the layout must declare that class or a subclass
      // under this id for the assignment to succeed.
      id = R.id.flipper;
      XMarqueeView flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.iv_hint;
      ImageView ivHint = ViewBindings.findChildViewById(rootView, id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.ps_iv_arrow;
      ImageView psIvArrow = ViewBindings.findChildViewById(rootView, id);
      if (psIvArrow == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recycler_question;
      RecyclerView recyclerQuestion = ViewBindings.findChildViewById(rootView, id);
      if (recyclerQuestion == null) {
        break missingId;
      }

      id = R.id.senior_recycle;
      RecyclerView seniorRecycle = ViewBindings.findChildViewById(rootView, id);
      if (seniorRecycle == null) {
        break missingId;
      }

      id = R.id.tv_alipay;
      TextView tvAlipay = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipay == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_high_voice;
      TextView tvHighVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvHighVoice == null) {
        break missingId;
      }

      id = R.id.tv_high_voice_time;
      TextView tvHighVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHighVoiceTime == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_login_type;
      TextView tvLoginType = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginType == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_more_question;
      TextView tvMoreQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreQuestion == null) {
        break missingId;
      }

      id = R.id.tv_not_login_hint;
      TextView tvNotLoginHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNotLoginHint == null) {
        break missingId;
      }

      id = R.id.tv_permanent_login_type;
      TextView tvPermanentLoginType = ViewBindings.findChildViewById(rootView, id);
      if (tvPermanentLoginType == null) {
        break missingId;
      }

      id = R.id.tv_phone_login;
      TextView tvPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLogin == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_senior_voice_title;
      TextView tvSeniorVoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSeniorVoiceTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_question;
      TextView tvTotalQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalQuestion == null) {
        break missingId;
      }

      id = R.id.tv_vip_expiration_date;
      TextView tvVipExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVipExpirationDate == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.view_arrow;
      LinearLayout viewArrow = ViewBindings.findChildViewById(rootView, id);
      if (viewArrow == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      ShapeLinearLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_coupon;
      RelativeLayout viewCoupon = ViewBindings.findChildViewById(rootView, id);
      if (viewCoupon == null) {
        break missingId;
      }

      id = R.id.view_login_no_vip;
      RelativeLayout viewLoginNoVip = ViewBindings.findChildViewById(rootView, id);
      if (viewLoginNoVip == null) {
        break missingId;
      }

      id = R.id.view_login_vip;
      RelativeLayout viewLoginVip = ViewBindings.findChildViewById(rootView, id);
      if (viewLoginVip == null) {
        break missingId;
      }

      id = R.id.view_not_login;
      RelativeLayout viewNotLogin = ViewBindings.findChildViewById(rootView, id);
      if (viewNotLogin == null) {
        break missingId;
      }

      id = R.id.view_one;
      LinearLayout viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_three;
      LinearLayout viewThree = ViewBindings.findChildViewById(rootView, id);
      if (viewThree == null) {
        break missingId;
      }

      id = R.id.view_two;
      LinearLayout viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      // Reached only after all lookups found a view. rootView is cast here, after them, so a root
      // that is not a RelativeLayout surfaces as a ClassCastException rather than as a missing-id
      // error.
      return new ActivityVipBinding((RelativeLayout) rootView, avatar, avatarPermanent, btnBuy,
          btnComment, btnGift, btnToLogin, btnToVipEquity, btnVipExplain, checkAlipay, checkWechat,
          flipper, ivHint, psIvArrow, recycler, recyclerQuestion, seniorRecycle, tvAlipay, tvDay,
          tvHighVoice, tvHighVoiceTime, tvHour, tvLoginType, tvMinute, tvMoreQuestion, tvNotLoginHint,
          tvPermanentLoginType, tvPhoneLogin, tvSecond, tvSeniorVoiceTitle, tvTotalQuestion,
          tvVipExpirationDate, tvWechat, viewArrow, viewBottom, viewCoupon, viewLoginNoVip,
          viewLoginVip, viewNotLogin, viewOne, viewPager, viewThree, viewTwo);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view that was not found rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException and no partial binding is returned, so callers that
    // want to handle a failed bind must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
