package app.resources;

import android.view.View;

/**
 * Binds one text attribute (for example {@code R.attr.label} or {@code android.R.attr.hint}) of a
 * view class to the setter that shows it. The registry reads the attribute's string resource from
 * the inflated AttributeSet, resolves it through its {@link TextResolver} and hands the text to the
 * sink the factory creates for the view.
 */
public class ViewTextSetter<T extends View> {

    /** Receives the resolved text for one attribute of one view. */
    public interface TextSink {
        void setText(CharSequence text);
    }

    /** Creates the sink that writes into the given view. */
    public interface TextSinkFactory<V extends View> {
        TextSink createSink(V view);
    }

    private final int attributeId;
    private final TextSinkFactory<T> sinkFactory;

    public ViewTextSetter(int attributeId, TextSinkFactory<T> sinkFactory) {
        this.attributeId = attributeId;
        this.sinkFactory = sinkFactory;
    }

    int getAttributeId() {
        return attributeId;
    }

    void apply(T view, CharSequence text) {
        sinkFactory.createSink(view).setText(text);
    }
}
