package com.meldalio.oneapp.service.components.seamlessactivationsuccess;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's dispatch(SeamlessActivationSuccessActivity).
 */
public class SeamlessActivationSuccessActivity {
}
