/*
 * Mutable string-keyed map of parameter values, exposed as a ParameterContainer.
 */
package app.resources;

import java.util.HashMap;

@Deprecated
public final class ParameterMap
  implements ParameterContainer
{
  public final HashMap<String, Object> params = new HashMap<>();
}
