/*
 * Names the request-PIN presenter contract; it adds no members to BasePresenterInterface.
 */
package app.resources;

public interface RequestPinPresenterInterface extends BaseRequestPinContracts.BasePresenterInterface { }
