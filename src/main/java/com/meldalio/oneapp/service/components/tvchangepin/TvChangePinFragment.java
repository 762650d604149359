package com.meldalio.oneapp.service.components.tvchangepin;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's handle(TvChangePinFragment).
 */
public class TvChangePinFragment {
}
