/*
 * Abstract parent of MeetingRoomData and ResourceWaitListData; it declares no members.
 */
package resourceview

abstract class BaseResourceViewData
