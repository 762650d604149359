package app.resources;

import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the text setters per view class. For an inflated view the setters of the nearest
 * registered class in its hierarchy apply; each reads its attribute from the view's
 * AttributeSet and, when the attribute names a string resource, shows the text
 * {@link #textResolver} gives for it (or the resource's own text without a resolver).
 * Literal strings in the layout are passed through unchanged.
 */
public class TextSetterRegistry {

    private static final String TAG = "TextSetterRegistry";

    /** Log a warning when a class gets a second setter for an attribute it already has. */
    public boolean logDuplicates;

    public TextResolver textResolver;

    private final Map<Class<? extends View>, List<ViewTextSetter<?>>> setters = new LinkedHashMap<>();

    public <T extends View> TextSetterRegistry addSetter(Class<T> viewClass, ViewTextSetter<T> setter) {
        List<ViewTextSetter<?>> list = setters.get(viewClass);
        if (list == null) {
            list = new ArrayList<>();
            setters.put(viewClass, list);
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAttributeId() == setter.getAttributeId()) {
                if (logDuplicates) {
                    Log.w(TAG, "Replacing text setter for attribute 0x" + Integer.toHexString(setter.getAttributeId())
                            + " of " + viewClass.getName());
                }
                list.set(i, setter);
                return this;
            }
        }
        list.add(setter);
        return this;
    }

    /**
     * Applies the registered setters to a view created from {@code attrs}. Returns how many
     * attributes were set.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    int apply(View view, AttributeSet attrs) {
        if (view == null || attrs == null) {
            return 0;
        }
        List<ViewTextSetter<?>> list = null;
        for (Class<?> type = view.getClass(); type != null && View.class.isAssignableFrom(type); type = type.getSuperclass()) {
            list = setters.get(type);
            if (list != null) {
                break;
            }
        }
        if (list == null) {
            return 0;
        }
        int applied = 0;
        for (ViewTextSetter setter : list) {
            CharSequence text = readText(view, attrs, setter.getAttributeId());
            if (text != null) {
                setter.apply(view, text);
                applied++;
            }
        }
        return applied;
    }

    private CharSequence readText(View view, AttributeSet attrs, int attributeId) {
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (attrs.getAttributeNameResource(i) != attributeId) {
                continue;
            }
            int resId = attrs.getAttributeResourceValue(i, 0);
            if (resId != 0) {
                if (textResolver != null) {
                    return textResolver.resolve(resId);
                }
                return view.getContext().getText(resId);
            }
            return attrs.getAttributeValue(i);
        }
        return null;
    }
}
