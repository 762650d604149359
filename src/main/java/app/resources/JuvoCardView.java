/*
 * Contract for a Juvo card view: a visibility switch, the underlying view object, and three slots
 * for no-argument JuvoListener callbacks.
 */
package app.resources;

public interface JuvoCardView {

    public interface JuvoListener {
        void onJuvoEvent();
    }

    Object getJuvoView();

    void setJuvoVisibility(boolean z);

    void setOnJuvoCardLoadedListener(JuvoListener listener);

    void setOnJuvoContinueBtnEnabledStateChangeListener(JuvoListener listener);

    void setSelectionListener(JuvoListener listener);
}
