package com.meldalio.oneapp.menuinterface.cms;

/**
 * Maps CMS menu entries to menu items.
 */
public interface IMenuItemMapper {
}
