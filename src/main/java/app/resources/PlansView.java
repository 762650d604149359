/*
 * Marker interface that extends BaseView and adds no members.
 */
package app.resources;

public interface PlansView extends BaseView
{
}
