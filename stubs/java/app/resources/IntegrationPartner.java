/*
 * Stand-in for the MoEngage SDK's internal enum IntegrationPartner, written from its caller
 * SdkConfig, which only holds one (null: no integration partner) and prints it. No caller names a
 * partner, so none is listed.
 */
package app.resources;

public enum IntegrationPartner {
}
