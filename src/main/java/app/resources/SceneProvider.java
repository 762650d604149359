package app.resources;

import com.meldalio.oneapp.core.data.entity.Scene;

import java.util.List;

/**
 * A view that takes part in shared element transitions.
 */
public interface SceneProvider {
    List<Scene> getScenes();
}
