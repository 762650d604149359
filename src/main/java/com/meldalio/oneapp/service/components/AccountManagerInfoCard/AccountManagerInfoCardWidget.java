package com.meldalio.oneapp.service.components.AccountManagerInfoCard;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's dispatch(AccountManagerInfoCardWidget).
 */
public class AccountManagerInfoCardWidget {
}
