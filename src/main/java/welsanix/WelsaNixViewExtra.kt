/*
 * Marker interface with no members, used as the type of the extra data in WelsaNixAppInfo.
 */
package welsanix

interface WelsaNixViewExtra
