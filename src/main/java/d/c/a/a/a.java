package d.c.a.a;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewParent;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.graphics.ColorUtils;

import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * Static helpers for theme attributes, shape drawables, animators, system properties and small
 * utilities.
 */
public final class a {
    
    public static void A(View view, float opacity){
        Drawable background = view.getBackground();
        if(background instanceof MaterialShapeDrawable){
            MaterialShapeDrawable materialShapeDrawable = (MaterialShapeDrawable) background;
            // Only MaterialShapeDrawable backgrounds are touched, and setElevation runs only when the opacity actually
            // changes.
            if(materialShapeDrawable.getElevation() != opacity){
                materialShapeDrawable.setElevation(opacity);
            }
        }
    }

    public static void B(View view, MaterialShapeDrawable materialShapeDrawable){
        boolean shadowState = materialShapeDrawable.isElevationOverlayEnabled();
        if(shadowState){
            float parentZValue = 0;
            // The elevations of every View ancestor are summed; parents at 2 and 4 give 6. The
            // value is written only when it changes.
            for(ViewParent viewParent = view.getParent();
                    viewParent instanceof View; viewParent = viewParent.getParent()){
                parentZValue += ((View) viewParent).getElevation();
            }
            if(materialShapeDrawable.getParentAbsoluteElevation() != parentZValue){
                materialShapeDrawable.setParentAbsoluteElevation(parentZValue);
            }
        }
    }

    /**
     * Distance between two points; for example, (0,0) to (3,4) gives 5.
     */
    public static float g(float x1, float y1, float x2, float y2){
        return (float) Math.hypot((double) (x2 - x1), (double) (y2 - y1));
    }

    /**
     * Returns a color blended using the supplied alpha.
     */
    public static int s(int background, int foreground, float foregroundAlpha){
        // The foreground's own alpha is scaled, not replaced: alpha 255 at 0.5 becomes 128 after
        // rounding.
        foreground = ColorUtils.setAlphaComponent(foreground, Math.round(foregroundAlpha * Color.alpha(foreground)));
        return ColorUtils.compositeColors(foreground, background);
    }

    /**
     * Returns an int attribute value from the theme.
     *
     * @param context the context use to retrieve the theme.
     * @param attribute the attribute identifier.
     * @param defaultValue the value to return if {@code attribute} isn't found in the theme.
     * @return the int value of {@code attribute} in the theme.
     */
    public static int j(Context context, int attribute, int defaultValue){
        TypedValue val = x(context, attribute);
        return val != null ? val.data : defaultValue;
    }

    /** Returns a boolean attribute value from the theme. */
    public static boolean y(Context context,
                            int attribute,
                            boolean defaultValue){
        TypedValue value = x(context, attribute);
        // Only a boolean-typed value counts; an int-typed attribute returns defaultValue.
        return value != null && value.type == TypedValue.TYPE_INT_BOOLEAN ? value.data != 0 : defaultValue;
    }

    /**
     * Resolves an attribute declared in the current theme into its value, or null if it isn't set.
     *
     * @param attribute Theme attribute to resolve.
     */
    public static TypedValue x(Context context, int attribute){
        TypedValue value = new TypedValue();
        // References are followed (resolveRefs is true), so an attribute pointing at another
        // resource yields the final value.
        if(context.getTheme().resolveAttribute(attribute, value, true))
            return value;
        else return null;
    }

    /**
     * Returns the {@link CornerTreatment} matching the given value: 1 gives {@link CutCornerTreatment}, anything else {@link RoundedCornerTreatment}.
     *
     */
    public static CornerTreatment e(int cornerTreatment){
        switch(cornerTreatment){
            case 1:
                return new CutCornerTreatment();
            case 0:
            // 0 and any unknown value both get the default treatment.
            default:
                return new RoundedCornerTreatment();
        }
    }
    
    public static ColorStateList m(Context context, 
                                   TintTypedArray attributes,
                                   int index){
        // The resource id is tried first; the array's own value is used when there is no id or the
        // lookup returns null.
        if(attributes.hasValue(index)){
            int resourceId = attributes.getResourceId(index, 0);
            if(resourceId != 0){
                ColorStateList value = AppCompatResources.getColorStateList(context, resourceId);
                if(value != null){
                    return value;
                }
            }
        }
        return attributes.getColorStateList(index);
    }

    /**
     * Returns an int from the theme with the attribute provided from the given {@link View}'s
     * context.
     *
     * @param view The View used to find the attribute from its context.
     * @param attribute The attribute to query from the View's context.
     */
    public static int k(View view, int attribute){
        // The class name appears only in the error message; getCanonicalName is null for anonymous
        // and local classes.
        return z(view.getContext(),
                attribute,
                view.getClass().getCanonicalName());
    }

    public static int z(Context context,
                        int attribute,
                        String attributeName){
        TypedValue typedValue = x(context, attribute);
        if(typedValue != null){
            return typedValue.data;
        } else {
            // A missing attribute throws instead of falling back, naming the caller and the
            // attribute's resource name.
            throw new IllegalArgumentException(String.format(
                    "%1$s requires a value for the %2$s attribute to be set in your app theme. You "
                            + "can either set the attribute in your theme or update your theme to "
                            + "inherit from Theme.MaterialComponents (or a descendant).",
                    attributeName,
                    context.getResources().getResourceName(attribute)));
        }
    }

    /** Retrieves a resource from the array at the given {@code index}. */
    public static Drawable n(Context context, TypedArray a, int index){
        // Same order as m: resource id first, then the array's direct value.
        if(a.hasValue(index)){
            int resourceId = a.getResourceId(index, 0);
            if(resourceId != 0){
                Drawable drawable = AppCompatResources.getDrawable(context, resourceId);
                if(drawable != null) return drawable;
            }
        }
        return a.getDrawable(index);
    }

    /** Retrieves a resource from the array at the given {@code index}. */
    public static ColorStateList l(Context context,
                                   TypedArray a,
                                   int index){
        // Same fallback order as n.
        if(a.hasValue(index)){
            int resourceId = a.getResourceId(index, 0);
            if(resourceId != 0){
                ColorStateList stateList = AppCompatResources.getColorStateList(context, resourceId);
                if(stateList != null){
                    return stateList;
                }
            }
        }
        return a.getColorStateList(index);
    }

    /**
     * Returns whether the view is laid out from right to left.
     */
    public static boolean r(View view){
        boolean direction;
        int layoutDirection = view.getLayoutDirection();
        direction = layoutDirection == View.LAYOUT_DIRECTION_RTL;
        return direction;
    }

    /** Get the user's preference for Large scale font preference. */
    public static boolean p(Context context){
        float fontScale = context.getResources().getConfiguration().fontScale;
        // The threshold is inclusive: fontScale 1.3 counts as large.
        return fontScale >= 1.3f;
    }

    /** Get the user's preference for Extra Large scale font preference. */
    public static boolean q(Context context) {
        float fontScale = context.getResources().getConfiguration().fontScale;
        // Inclusive: a fontScale of exactly 2.0 counts as extra large.
        return fontScale >= 2f;
    }

    /**
     * Linearly interpolate between {@code startValue} and {@code endValue} by an amount represented
     * by {@code fraction}.
     *
     * @return The interpolated value as represented by {@code fraction * endValue +
     *     (1 - fraction) * startValue}
     */
    public static float t(float startValue, float endValue, float fraction){
        // A fraction outside 0..1 extrapolates; t(10, 20, 0.25) gives 12.5.
        return fraction * endValue + (1f - fraction) * startValue;
    }

    /**
     * Creates a circular reveal animator for the view with the reveal point
     * (revealCenterX, revealCenterY) as the source of the effect.
     *
     * @param revealable the view to reveal.
     * @param revealCenterX the x coordinate of the center of the reveal effect.
     * @param revealCenterY the y coordinate of the center of the reveal effect.
     * @param finalRadius the final reveal radius.
     */
    public static Animator d(CircularRevealWidget revealable,
                             float revealCenterX,
                             float revealCenterY,
                             float finalRadius){
        // This property animator and the platform reveal run together with the same center and
        // final radius; the start radius comes from the current reveal info.
        ObjectAnimator animator =
                ObjectAnimator.ofObject(
                        revealable,
                        CircularRevealWidget.CircularRevealProperty.CIRCULAR_REVEAL,
                        CircularRevealWidget.CircularRevealEvaluator.CIRCULAR_REVEAL,
                        new CircularRevealWidget.RevealInfo(revealCenterX, revealCenterY, finalRadius));

        CircularRevealWidget.RevealInfo revealInfo = revealable.getRevealInfo();
        // Reveal info must be set before this call, or IllegalStateException is thrown.
        if(revealInfo == null){
            throw new IllegalStateException("Caller must set a non-null RevealInfo before calling this.");
        }

        float startRadius = revealInfo.radius;
        Animator revealCircularAnimator =
                ViewAnimationUtils.createCircularReveal(
                        (View)revealable,
                        (int) revealCenterX,
                        (int) revealCenterY,
                        startRadius,
                        finalRadius);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator, revealCircularAnimator);
        return animatorSet;
    }

    /**
     * Plays a list of {@link Animator}'s together for the given {@link AnimatorSet}, and
     * adds an invisible animation that allows the whole {@link AnimatorSet} to end with the same
     * total duration as the longest {@link Animator} in the list.
     */
    public static void w(AnimatorSet animatorSet,
                         List<Animator> animatorList){
        // The longest delay plus duration wins, not the sum: delay 100 with duration 300 and delay
        // 0 with duration 350 give 400.
        int size = animatorList.size();
        long sumDuration = 0;
        for(int i = 0; i < size; i++){
            Animator animation = animatorList.get(i);
            sumDuration = Math.max(sumDuration, animation.getStartDelay() + animation.getDuration());
        }

        // Adds on an animation that has invisible changes, but has total duration the same as the
        // longest animation in the list.
        ValueAnimator fakeAnimation = ValueAnimator.ofInt(0, 0);
        fakeAnimation.setDuration(sumDuration);
        // The list is modified in place, so it must be mutable; the padding animator goes in
        // first.
        animatorList.add(0, fakeAnimation);
        animatorSet.playTogether(animatorList);
    }

    /**
     * Reads a system property as a long, or returns {@code defaultValue} when it is not set.
     * Throws when the value is not a decimal number or lies outside {@code minValue..maxValue}.
     */
    public static final long C(String propertyName, long defaultValue, long minValue, long maxValue){
        // An unset or unreadable property returns defaultValue without parsing or range checks.
        String value = D(propertyName);
        if(value == null){
            return defaultValue;
        }
        c(10);
        Long parsed = null;
        int length = value.length();
        // An empty string leaves parsed null and throws below.
        if(length != 0){
            char first = value.charAt(0);
            int index = 0;
            boolean negative = false;
            boolean valid = true;
            long limit = -Long.MAX_VALUE;
            // A leading "+" or "-" is allowed, but a lone sign is rejected.
            if(first < '0'){
                index = 1;
                if(length == 1){
                    valid = false;
                } else if(first == '-'){
                    negative = true;
                    limit = Long.MIN_VALUE;
                } else if(first != '+'){
                    valid = false;
                }
            }
            // digits are accumulated as a negative number so that Long.MIN_VALUE fits
            long initialLimit = -256204778801521550L;
            long multiplyLimit = initialLimit;
            long result = 0L;
            for(; valid && index < length; index++){
                int digit = Character.digit((int) value.charAt(index), 10);
                if(digit < 0){
                    valid = false;
                    break;
                }
                // multiplyLimit is tightened to limit / 10 once; passing it again means the next
                // multiply would overflow.
                if(result < multiplyLimit){
                    if(multiplyLimit != initialLimit){
                        valid = false;
                        break;
                    }
                    multiplyLimit = limit / 10;
                    if(result < multiplyLimit){
                        valid = false;
                        break;
                    }
                }
                result *= 10;
                // Subtracting the digit must not go below limit: "9223372036854775807" parses,
                // "9223372036854775808" is rejected, and with a leading "-" the latter parses.
                if(result < limit + digit){
                    valid = false;
                    break;
                }
                result -= digit;
            }
            if(valid){
                // The negative accumulator is flipped back for unsigned or "+" input; "-5" and "5"
                // both accumulate -5.
                parsed = negative ? result : -result;
            }
        }
        if(parsed == null){
            throw new IllegalStateException("System property '" + propertyName + "' has unrecognized value '" + value + "'");
        }
        long number = parsed;
        // Both bounds are inclusive.
        if(minValue > number || maxValue < number){
            throw new IllegalStateException("System property '" + propertyName + "' should be in range "
                    + minValue + ".." + maxValue + ", but is '" + number + "'");
        }
        return number;
    }

    /** Returns the system property, or null when it is not set or may not be read. */
    public static final String D(String propertyName){
        String value = null;
        // SecurityException is swallowed, so a denied read behaves like an unset property.
        try {
            value = System.getProperty(propertyName);
        } catch(SecurityException ignored){
        }
        return value;
    }

    /** {@link #C} for ints; bit 4 of {@code mask} makes the minimum 1, bit 8 the maximum Integer.MAX_VALUE. */
    public static int E(String propertyName, int defaultValue, int minValue, int maxValue, int mask, Object unused){
        // Mask 12 gives the range 1..Integer.MAX_VALUE whatever bounds are passed; the int range
        // keeps the cast from truncating, and unused is ignored.
        return (int) C(propertyName, defaultValue,
                (mask & 4) != 0 ? 1 : minValue,
                (mask & 8) != 0 ? Integer.MAX_VALUE : maxValue);
    }

    /** {@link #C} where bit 4 of {@code mask} makes the minimum 1, bit 8 the maximum Long.MAX_VALUE. */
    public static long F(String propertyName, long defaultValue, long minValue, long maxValue, int mask, Object unused){
        return C(propertyName, defaultValue,
                (mask & 4) != 0 ? 1L : minValue,
                (mask & 8) != 0 ? Long.MAX_VALUE : maxValue);
    }

    /** Copies the items of the sequence into a list. */
    public static final <T> List<T> G(Sequence<? extends T> sequence){
        ArrayList list = new ArrayList<>();
        for(Iterator iterator = sequence.iterator(); iterator.hasNext();){
            list.add(iterator.next());
        }
        return CollectionsKt.optimizeReadOnlyList(list);
    }

    /** Adds {@code exception} as suppressed to {@code target} when the runtime supports it. */
    public static final void a(Throwable target, Throwable exception){
        try {
            // A throwable cannot suppress itself, so that case is skipped; nothing happens when
            // addSuppressed is null.
            if(target != exception){
                Method addSuppressed = ADD_SUPPRESSED;
                if(addSuppressed != null){
                    addSuppressed.invoke(target, exception);
                }
            }
        } catch(Throwable thrown){
            // Any failure of the reflective call escapes unchecked through rethrow.
            throw rethrow(thrown);
        }
    }

    /** Wraps the iterator in a once-only sequence unless it already is one. */
    public static final <T> Sequence<T> b(Iterator<? extends T> iterator){
        Sequence<T> sequence = SequencesKt.asSequence(iterator);
        return SequencesKt.constrainOnce(sequence);
    }

    /** Returns the radix, or throws when it lies outside 2..36. */
    public static final int c(int radix){
        // Bounds are inclusive; C always passes 10.
        if(2 > radix || 36 < radix){
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + new IntRange(2, 36));
        }
        return radix;
    }

    /** Wraps the exception in a failure result. */
    public static final Object f(Throwable exception){
        return ResultKt.createFailure(exception);
    }

    /** Compares two characters, optionally ignoring their case. */
    public static final boolean h(char first, char second, boolean ignoreCase){
        if(first == second){
            return true;
        }
        if(!ignoreCase){
            return false;
        }
        // Both case mappings are tried because some characters match in only one of them.
        if(Character.toUpperCase(first) == Character.toUpperCase(second)){
            return true;
        }
        return Character.toLowerCase(first) == Character.toLowerCase(second);
    }

    public static final String i(Object value){
        // value must be non-null.
        return value.getClass().getSimpleName();
    }

    /** Returns the identity hash code of the object in hex. */
    public static final String o(Object value){
        return Integer.toHexString(System.identityHashCode(value));
    }

    /** Remainder of the division that is never negative for a positive divisor. */
    public static final int u(int dividend, int divisor){
        int remainder = dividend % divisor;
        // For example, u(-7, 3): -7 % 3 is -1, giving 2.
        return remainder < 0 ? remainder + divisor : remainder;
    }

    /** Maps a tint mode attribute value to its {@link PorterDuff.Mode}, else returns {@code defaultMode}. */
    public static PorterDuff.Mode v(int value, PorterDuff.Mode defaultMode){
        // Values not listed return defaultMode.
        switch(value){
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return defaultMode;
        }
    }

    /** Creates a tint filter for the drawable's current state, or null without tint or mode. */
    public static PorterDuffColorFilter H(Drawable drawable, ColorStateList tint, PorterDuff.Mode mode){
        if(tint != null && mode != null){
            // The color is picked for the drawable's current state, with 0 (transparent) when no
            // state matches.
            int color = tint.getColorForState(drawable.getState(), 0);
            return new PorterDuffColorFilter(color, mode);
        }
        return null;
    }

    /** Throwable.addSuppressed, looked up once; null when the runtime lacks it. */
    private static final Method ADD_SUPPRESSED = findAddSuppressed();

    private static Method findAddSuppressed(){
        try {
            return Throwable.class.getMethod("addSuppressed", Throwable.class);
        } catch(NoSuchMethodException absent){
            return null;
        }
    }

    /** Throws the given throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
