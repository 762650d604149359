package com.meldalio.oneapp.service.components.juvostatuscard;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's dispatch(JuvoStatusCardAdapter).
 */
public class JuvoStatusCardAdapter {
}
