package com.meldalio.oneapp.service.components.companyoverview;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's dispatch(CompanyDetailsActivity).
 */
public class CompanyDetailsActivity {
}
