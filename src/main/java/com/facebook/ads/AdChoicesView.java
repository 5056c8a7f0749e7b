package com.facebook.ads;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.internal.p.e;
import com.facebook.ads.internal.p.g;
import com.facebook.ads.internal.s.a.j;
import com.facebook.ads.internal.s.a.y;

/**
 * Label that, in icon-only mode, starts at icon size. The first tap widens it to show the text,
 * and later taps open the ad's link.
 */
public class AdChoicesView extends RelativeLayout {

    public final NativeAdBase a;
    public final float b;
    public TextView d;
    public String e_3;
    public boolean c = false;

    public AdChoicesView(Context context, NativeAdBase nativeAd) {
        this(context, nativeAd, false);
    }

    public AdChoicesView(Context context, NativeAdBase nativeAd, boolean iconOnly) {
        super(context);
        this.a = nativeAd;
        // Every pixel size below is a dimension multiplied by b and rounded.
        this.b = y.b;

        // The constructor returns early here, so the view is hidden, d stays null and no touch
        // listener is attached.
        if (nativeAd.isAdLoaded() && !nativeAd.b().h()) {
            setVisibility(GONE);

            return;
        }
        this.e_3 = nativeAd.getAdChoicesText();
        // Null or empty text falls back to a fixed label.
        if (TextUtils.isEmpty(this.e_3)) {
            this.e_3 = "AdChoices";
        }
        com.facebook.ads.internal.p.g adChoicesIcon = nativeAd.a().x();
        RelativeLayout.LayoutParams layoutParam =
                new RelativeLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        this.setOnTouchListener(
                new OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        // Only ACTION_DOWN is consumed. All other actions return false.
                        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                            // When c is false, the tap only expands the view. The link opens on a
                            // later tap, and only if its URL is non-empty.
                            if (c) {
                                if (!TextUtils.isEmpty(AdChoicesView.this.a.getAdChoicesLinkUrl())) {

                                    com.facebook.ads.internal.s.c.g.a(
                                            new com.facebook.ads.internal.s.c.g(),
                                            AdChoicesView.this.getContext(),
                                            Uri.parse(
                                                    AdChoicesView.this
                                                            .a
                                                            .getAdChoicesLinkUrl()),
                                            nativeAd.c());
                                }
                            } else {
                                a();
                            }
                            return true;
                        }

                        return false;
                    }
                });

        d = new TextView(getContext());
        this.addView(d);
        LayoutParams textViewLayoutParam =
                new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // In text mode c starts true, so the first tap opens the link. Icon-only mode also needs
        // an icon to be available.
        if (!iconOnly || adChoicesIcon == null) {
            c = true;
        } else {
            textViewLayoutParam.addRule(
                    ALIGN_PARENT_RIGHT, a(adChoicesIcon).getId());
            // Zero width keeps the text hidden until a() grows it.
            textViewLayoutParam.width = 0;
            // Example: icon width 16 and b = 2 give round((16 + 4) * 2) = 40 px.
            layoutParam.width = Math.round((adChoicesIcon.b() + 4) * b);
            layoutParam.height = Math.round((adChoicesIcon.c() + 2) * b);
        }
        this.setLayoutParams(layoutParam);
        textViewLayoutParam.addRule(CENTER_VERTICAL, TRUE);
        d.setLayoutParams(textViewLayoutParam);
        d.setSingleLine();

        d.setText(e_3);
        d.setTextSize(10);

        d.setTextColor(0xffbdc1c9);

        j.a(this, j.INTERNAL_AD_CHOICES_ICON);
        j.a(d, j.INTERNAL_AD_CHOICES_ICON);
    }

    /**
     * Adds the icon at the left, sized icon.b() by icon.c() times b and centred vertically. It is
     * returned so the caller can use its id.
     */
    private ImageView a(com.facebook.ads.internal.p.g adChoicesIcon) {
        ImageView adChoicesIconView = new ImageView(getContext());
        this.addView(adChoicesIconView);
        LayoutParams layoutParams =
                new LayoutParams(
                        Math.round(adChoicesIcon.b() * b),
                        Math.round(adChoicesIcon.c() * b));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams.addRule(CENTER_VERTICAL, TRUE);
        layoutParams.setMargins(
                Math.round(4 * b),
                Math.round(2 * b),
                Math.round(2 * b),
                Math.round(2 * b));
        adChoicesIconView.setLayoutParams(layoutParams);
        e.a(adChoicesIcon, adChoicesIconView);
        return adChoicesIconView;
    }

    /**
     * Widens the view by the text width plus 4 * b over 300 ms. Example: startWidth 40, text 60
     * px, b = 2 gives endWidth 40 + 68 = 108. c is set first, so taps during the animation already
     * open the link.
     */
    private void a() {
        // calculate the max width
        Paint paint = new Paint();
        paint.setTextSize(d.getTextSize());
        int textWidth = Math.round(paint.measureText(e_3) + b * 4.0F);
        final int startWidth = getWidth();
        final int endWidth = textWidth + startWidth;

        c = true;
        Animation animation =
                new Animation() {
                    @Override
                    public void applyTransformation(
                            float interpolatedTime, Transformation transformation) {
                        // On each frame, the text width equals the growth so far, so at the end it
                        // equals textWidth.
                        int width = (int) (startWidth + (endWidth - startWidth) * interpolatedTime);
                        AdChoicesView.this.getLayoutParams().width = width;
                        AdChoicesView.this.requestLayout();
                        d.getLayoutParams().width = width - startWidth;
                        d.requestLayout();
                    }

                    @Override
                    public boolean willChangeBounds() {
                        return true;
                    }
                };

        animation.setAnimationListener(
                new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {}

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        layout(getLeft(), getTop(), endWidth, getBottom());
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {}
                });
        animation.setDuration(300);
        animation.setFillAfter(true);
        startAnimation(animation);
    }

}
