package app.core;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import java.io.IOException;
import java.util.Arrays;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Static helpers that inflate a color state list from a selector XML resource, applying per-item
 * alpha and lightness.
 */
public abstract class ColorStateListInflater {
    /**
     * Holds one TypedValue per thread for reuse by isColorResource, so lookups allocate only once
     * per thread and no instance is shared across threads.
     */
    public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();

    /**
     * Create a ColorStateList from an XML document, given a set of
     * {@link Resources}.
     */
    public static ColorStateList createFromXml(Resources r, XmlPullParser parser,
                                               Resources.Theme theme)
            throws XmlPullParserException, IOException {
        final AttributeSet attrs = Xml.asAttributeSet(parser);

        int type;
        // Skips the prolog, comments and whitespace up to the first start tag. An empty document
        // reaches END_DOCUMENT and is rejected below.
        while ((type = parser.next()) != XmlPullParser.START_TAG
                && type != XmlPullParser.END_DOCUMENT) {
        }

        if (type != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }

        return createFromXmlInner(r, parser, attrs, theme);
    }

    /**
     * Create from inside an XML document. Called on a parser positioned at a
     * tag in an XML document, tries to create a ColorStateList from that tag.
     *
     * @throws XmlPullParserException if the current tag is not &lt;selector>
     * @return A new color state list for the current tag.
     */
    public static ColorStateList createFromXmlInner(Resources r,
                                                    XmlPullParser parser, AttributeSet attrs,
                                                    Resources.Theme theme) throws XmlPullParserException, IOException {
        final String name = parser.getName();
        if (!name.equals("selector")) {
            throw new XmlPullParserException(
                    parser.getPositionDescription()
                            + ": invalid color state list tag " + name);
        }

        return inflateItems(r, parser, attrs, theme);
    }

    /**
     * Builds a ColorStateList from the items of an XML "selector" element.
     */
    public static ColorStateList inflateItems(Resources r,
                                              XmlPullParser parser, AttributeSet attrs,
                                              Resources.Theme theme) throws XmlPullParserException, IOException {
        // Items are the direct children of the selector, one level deeper than its tag. Deeper
        // tags are skipped.
        final int innerDepth = parser.getDepth() + 1;
        int depth;
        int type;
        // Starts with room for 20 items. Each append call returns the array to use next, which is
        // assigned back.
        int[][] stateSpecList = new int[20][];
        int[] colorList = new int[20];
        int listSize = 0;
        // Stops at the end of the document or at the end tag that closes the selector.
        while ((type=parser.next()) != XmlPullParser.END_DOCUMENT
                && ((depth=parser.getDepth()) >= innerDepth
                || type != XmlPullParser.END_TAG)) {
            if (type != XmlPullParser.START_TAG) {
                continue;
            }

            if (depth > innerDepth || !parser.getName().equals("item")) {
                continue;
            }

            final TypedArray a = obtainAttributes(r, theme, attrs, ColorItemAttrs.STYLEABLE);

            // -1 means the color attribute is not a resource reference, for example a literal
            // color or no value.
            int baseColor = a.getResourceId(ColorItemAttrs.COLOR, -1);
            // A reference to a non-color resource, such as another selector, is inflated
            // recursively and its default color is used. If that fails, getColor is tried instead.
            if (baseColor != -1 && !isColorResource(r, baseColor)) {
                // The item references another color state list; use its default color.
                try {
                    ColorStateList stateList =
                            createFromXml(r, r.getXml(baseColor), theme);
                    baseColor = stateList.getDefaultColor();
                } catch (Exception e) {
                    baseColor = a.getColor(ColorItemAttrs.COLOR, 0xFFFF00FF);
                }
            } else {
                baseColor = a.getColor(ColorItemAttrs.COLOR, 0xFFFF00FF);
            }

            final float alpha;
            // Alpha comes from the primary attribute, then from the fallback attribute, and
            // otherwise stays fully opaque.
            if (a.hasValue(ColorItemAttrs.ALPHA)) {
                alpha = a.getFloat(ColorItemAttrs.ALPHA, 1.0f);
            } else if (a.hasValue(ColorItemAttrs.ALPHA_FALLBACK)) {
                alpha = a.getFloat(ColorItemAttrs.ALPHA_FALLBACK, 1.0f);
            } else {
                alpha = 1.0f;
            }

            final float lstar;
            // From API 31 the platform lstar attribute wins; older versions read only the
            // fallback. -1 means leave lightness unchanged.
            if (Build.VERSION.SDK_INT >= 31) {
                if (a.hasValue(ColorItemAttrs.LSTAR)) {
                    lstar = a.getFloat(ColorItemAttrs.LSTAR, -1f);
                } else {
                    lstar = a.getFloat(ColorItemAttrs.LSTAR_FALLBACK, -1f);
                }
            } else {
                lstar = a.getFloat(ColorItemAttrs.LSTAR_FALLBACK, -1f);
            }

            // Recycled after the last read; the TypedArray must not be read after this.
            a.recycle();

            // Parse all unrecognized attributes as state specifiers.
            int j = 0;
            final int numAttrs = attrs.getAttributeCount();
            int[] stateSpec = new int[numAttrs];
            // Any attribute other than color, alpha or lstar is a state. A true value adds its id
            // and false adds the negated id, so state_pressed="false" matches only when not
            // pressed.
            for (int i = 0; i < numAttrs; i++) {
                final int stateResId = attrs.getAttributeNameResource(i);
                if (stateResId == android.R.attr.color
                        || stateResId == android.R.attr.alpha
                        || stateResId == ItemAttrs.ALPHA
                        || stateResId == ItemAttrs.LSTAR) {
                    continue;
                }
                stateSpec[j++] = attrs.getAttributeBooleanValue(i, false)
                        ? stateResId : -stateResId;
            }
            stateSpec = StateSet.trimStateSet(stateSpec, j);

            // Apply alpha and lstar modulation to the base color.
            final int color = modulateColor(baseColor, alpha, lstar);

            colorList = ArrayUtils.appendInt(colorList, listSize, color);
            stateSpecList = (int[][]) ArrayUtils.appendObject(stateSpecList, listSize,
                    stateSpec);
            listSize++;
        }
        // Trims spare capacity to listSize entries; an empty selector yields empty arrays.
        colorList = Arrays.copyOf(colorList, listSize);
        stateSpecList = Arrays.copyOf(stateSpecList, listSize);
        return new ColorStateList(stateSpecList, colorList);
    }

    /**
     * Creates a new ColorStateList from a color resource file whose root tag is a
     * {@code &lt;selector&gt;}.
     *
     * @param resources       Resources against which the ColorStateList should be
     *                        inflated.
     * @param resId           A resource identifier of a {@code &lt;selector&gt;} tag.
     * @param theme           The {@link Resources.Theme} against which to inflate the
     *                        color state list, or {@code null}.
     * @return the color state list, or {@code null} if the resource could not be inflated
     */
    public static ColorStateList createFromResource(final Resources resources,
                                                    int resId, Resources.Theme theme) {
        // Any parse or lookup failure becomes null instead of an exception.
        try {
            return createFromXml(resources, resources.getXml(resId), theme);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns {@code true} if the resource ID defines a {@code &lt;color&gt;} resource.
     */
    public static boolean isColorResource(Resources resources, int id) {
        final TypedValue value = obtainTypedValue();
        // Resolving references first means a reference that leads to a color still counts as a
        // color.
        resources.getValue(id, value, true);
        return value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && value.type <= TypedValue.TYPE_LAST_COLOR_INT;
    }

    public static TypedValue obtainTypedValue() {
        TypedValue tv = typedValueCache.get();
        if (tv == null) {
            tv = new TypedValue();
            typedValueCache.set(tv);
        }
        return tv;
    }

    /**
     * Modulates the specified base color by multiplying the alpha channel by the alpha value and,
     * when the new lightness lies within [0, 100], replacing the lightness of the color.
     */
    public static int modulateColor(int baseColor, float alphaModulation,
                                    float newLstar) {
        // Any lightness outside [0, 100], such as the -1 default, keeps the original lightness.
        final boolean replaceLstar = (newLstar >= 0.0F && newLstar <= 100.0F);

        if (alphaModulation == 1.0F && !replaceLstar) {
            return baseColor;
        }

        // Rounds to nearest: alpha 255 with modulation 0.5 gives (int)(128.0) = 128. The result is
        // clamped to 0..255.
        final int newAlpha = ColorMath.clamp((int) (Color.alpha(baseColor) * alphaModulation + 0.5F), 0, 255);

        int newRgb = baseColor;
        if (replaceLstar) {
            final ColorHsl hsl = ColorHsl.fromColor(baseColor);
            newRgb = ColorHsl.toColor(hsl.getHue(),
                    hsl.getSaturation(), newLstar);
        }

        // Keeps the RGB bits of the new color and puts the new alpha in the top byte.
        return newRgb & 0xFFFFFF | newAlpha << 24;
    }

    /**
     * Obtains the attributes through the <code>theme</code> if set. Otherwise, forwards the call to
     * <code>res.obtainAttributes</code>.
     *
     * @param res The resources to use if <code>theme</code> isn't set.
     * @param theme Optional theme to apply attribute on.
     * @param set Attributes to obtain in <code>array</code>.
     * @param attrs Set of attributes to be retrieved.
     * @return The typed array storing resolved attributes.
     */
    public static TypedArray obtainAttributes(Resources res,
                                              Resources.Theme theme, AttributeSet set, int[] attrs) {
        // Without a theme, theme attribute references in the item stay unresolved.
        if (theme == null) {
            return res.obtainAttributes(set, attrs);
        }
        return theme.obtainStyledAttributes(set, attrs, 0, 0);
    }
}
