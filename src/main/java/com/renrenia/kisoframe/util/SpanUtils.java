/*
 * Builds styled text as a SpannableStringBuilder one segment at a time. SpanBuilder holds the
 * pending text and style settings, and setText or build flushes them through applySpans.
 * applySpans appends the text, puts each pending span over just that segment's range and then
 * resets the setting, so styles do not carry into the next segment. build returns the same builder
 * object that later flushes keep appending to.
 */
package com.renrenia.kisoframe.util;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.BulletSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.MaskFilterSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

public final class SpanUtils {

    /**
     * Starts a builder whose first segment is text; nothing is appended until setText or build.
     */
    public static SpanBuilder newBuilder(CharSequence text) {
        return new SpanBuilder(text);
    }

    public static class SpanBuilder {

        private SpannableStringBuilder builder;
        private CharSequence text;
        /**
         * Sentinel meaning no colour: foreground, background and quote colours equal to it are
         * skipped, so a caller passing exactly this value gets no span.
         */
        private int unsetColor = 0x12000000;  //这是一个非常规的颜色值，用来表示未设置颜色
        private int foregroundColor;
        private int backgroundColor;
        private int quoteColor;
        private int bulletColor;
        private int bulletGapWidth;
        /**
         * Flags passed to most setSpan calls; SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at a
         * segment's edges outside the span.
         */
        private int spanFlags;
        /**
         * Used only while hasLeadingMargin is set, as the indents of a segment's first line and of
         * its later lines.
         */
        private int leadingMarginFirst;
        private int leadingMarginRest;
        private int resourceId;
        /**
         * -1 marks unset for relativeSize and scaleX, in the same way unsetColor does for the
         * colours.
         */
        private float relativeSize;
        private float scaleX;
        private boolean hasLeadingMargin;
        private boolean hasBullet;
        private boolean hasStrikethrough;
        private boolean hasUnderline;
        private boolean hasSuperscript;
        private boolean hasSubscript;
        private boolean hasBold;
        private boolean hasItalic;
        private boolean hasBoldItalic;
        private boolean hasBitmap;
        private boolean hasDrawable;
        private boolean hasUri;
        private boolean hasResourceImage;
        private boolean hasBlur;
        private String typefaceFamily;
        private Bitmap bitmap;
        private Drawable drawable;
        private Uri uri;
        private Layout.Alignment alignment;
        private ClickableSpan clickSpan;
        private String url;
        private float blurRadius;
        private BlurMaskFilter.Blur blurStyle;

        /**
         * Colours and sizes start at their unset markers, and the output builder starts empty.
         */
        private SpanBuilder(CharSequence text) {
            this.text = text;
            spanFlags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
            foregroundColor = unsetColor;
            backgroundColor = unsetColor;
            quoteColor = unsetColor;
            relativeSize = -1.0F;
            scaleX = -1.0F;
            builder = new SpannableStringBuilder();
        }

        public SpanBuilder setForegroundColor(int foregroundColor) {
            this.foregroundColor = foregroundColor;
            return this;
        }

        /**
         * Flushes the current text with its pending styles before taking the new text, so styles
         * set before this call belong to the previous segment.
         */
        public SpanBuilder setText(CharSequence text) {
            applySpans();
            this.text = text;
            return this;
        }

        /**
         * Flushes the last segment; calling it again appends the current text once more, since the
         * text is not cleared.
         */
        public SpannableStringBuilder build() {
            this.applySpans();
            return builder;
        }

        private void applySpans() {
            // start and end bound only the text appended now, so every span below covers this
            // segment alone. Example: newBuilder("Hi
            // ").setForegroundColor(c).setText("you").build() colours [0,3) and leaves [3,6)
            // plain.
            int start = this.builder.length();
            this.builder.append(this.text);
            int end = this.builder.length();
            if (this.foregroundColor != this.unsetColor) {
                this.builder.setSpan(new ForegroundColorSpan(this.foregroundColor), start, end, this.spanFlags);
                this.foregroundColor = this.unsetColor;
            }

            if (this.backgroundColor != this.unsetColor) {
                this.builder.setSpan(new BackgroundColorSpan(this.backgroundColor), start, end, this.spanFlags);
                this.backgroundColor = this.unsetColor;
            }

            if (this.hasLeadingMargin) {
                this.builder.setSpan(new LeadingMarginSpan.Standard(this.leadingMarginFirst, this.leadingMarginRest), start, end, this.spanFlags);
                this.hasLeadingMargin = false;
            }

            // Quote and bullet spans use flag value 0 instead of spanFlags, so spanFlags has no
            // effect on them.
            if (this.quoteColor != this.unsetColor) {
                this.builder.setSpan(new QuoteSpan(this.quoteColor), start, end, 0);
                this.quoteColor = this.unsetColor;
            }

            // bulletGapWidth and bulletColor take effect only while hasBullet is true; the bullet
            // colour is not checked against unsetColor.
            if (this.hasBullet) {
                this.builder.setSpan(new BulletSpan(this.bulletGapWidth, this.bulletColor), start, end, 0);
                this.hasBullet = false;
            }

            if (this.relativeSize != -1.0F) {
                this.builder.setSpan(new RelativeSizeSpan(this.relativeSize), start, end, this.spanFlags);
                this.relativeSize = -1.0F;
            }

            if (this.scaleX != -1.0F) {
                this.builder.setSpan(new ScaleXSpan(this.scaleX), start, end, this.spanFlags);
                this.scaleX = -1.0F;
            }

            if (this.hasStrikethrough) {
                this.builder.setSpan(new StrikethroughSpan(), start, end, this.spanFlags);
                this.hasStrikethrough = false;
            }

            if (this.hasUnderline) {
                this.builder.setSpan(new UnderlineSpan(), start, end, this.spanFlags);
                this.hasUnderline = false;
            }

            if (this.hasSuperscript) {
                this.builder.setSpan(new SuperscriptSpan(), start, end, this.spanFlags);
                this.hasSuperscript = false;
            }

            if (this.hasSubscript) {
                this.builder.setSpan(new SubscriptSpan(), start, end, this.spanFlags);
                this.hasSubscript = false;
            }

            // Bold, italic and bold-italic are separate StyleSpans and may stack on one segment.
            if (this.hasBold) {
                this.builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, this.spanFlags);
                this.hasBold = false;
            }

            if (this.hasItalic) {
                this.builder.setSpan(new StyleSpan(Typeface.ITALIC), start, end, this.spanFlags);
                this.hasItalic = false;
            }

            if (this.hasBoldItalic) {
                this.builder.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), start, end, this.spanFlags);
                this.hasBoldItalic = false;
            }

            if (this.typefaceFamily != null) {
                this.builder.setSpan(new TypefaceSpan(this.typefaceFamily), start, end, this.spanFlags);
                this.typefaceFamily = null;
            }

            if (this.alignment != null) {
                this.builder.setSpan(new AlignmentSpan.Standard(this.alignment), start, end, this.spanFlags);
                this.alignment = null;
            }

            // At most one image span per segment, chosen in the order bitmap, drawable, uri,
            // resourceId; ImageSpan draws the image in place of the segment's characters, so the
            // text serves as a placeholder.
            if (this.hasBitmap || this.hasDrawable || this.hasUri || this.hasResourceImage) {
                if (this.hasBitmap) {
                    // The Context-taking ImageSpan constructors use ModuleInitializer's context to
                    // resolve the bitmap, uri or resource.
                    this.builder.setSpan(new ImageSpan(ModuleInitializer.getContext(), this.bitmap), start, end, this.spanFlags);
                    this.bitmap = null;
                    this.hasBitmap = false;
                } else if (this.hasDrawable) {
                    this.builder.setSpan(new ImageSpan(this.drawable), start, end, this.spanFlags);
                    this.drawable = null;
                    this.hasDrawable = false;
                } else if (this.hasUri) {
                    this.builder.setSpan(new ImageSpan(ModuleInitializer.getContext(), this.uri), start, end, this.spanFlags);
                    this.uri = null;
                    this.hasUri = false;
                } else {
                    this.builder.setSpan(new ImageSpan(ModuleInitializer.getContext(), this.resourceId), start, end, this.spanFlags);
                    this.resourceId = 0;
                    this.hasResourceImage = false;
                }
            }

            // The supplied ClickableSpan instance is attached directly rather than wrapped, so
            // that same object ends up in the text.
            if (this.clickSpan != null) {
                this.builder.setSpan(this.clickSpan, start, end, this.spanFlags);
                this.clickSpan = null;
            }

            if (this.url != null) {
                this.builder.setSpan(new URLSpan(this.url), start, end, this.spanFlags);
                this.url = null;
            }

            // blurRadius and blurStyle take effect only while hasBlur is true.
            if (this.hasBlur) {
                this.builder.setSpan(new MaskFilterSpan(new BlurMaskFilter(this.blurRadius, this.blurStyle)), start, end, this.spanFlags);
                this.hasBlur = false;
            }

            // Reset after each flush, so a flag choice applies to one segment only.
            this.spanFlags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
        }
    }

}
