/*
 * A plain mutable bean for a meeting room: each field starts unset (null strings, capacity 0) and
 * is filled through its setter, and no setter checks its value.
 */
package com.ss.android.vc.entity;

/** A meeting room: its id, name, building location and seats. */
public class Room {
    private String roomId;
    private String name;
    private String location;
    private int capacity;

    public String getRoomId() { return roomId; }
    public void setRoomId(String roomId) { this.roomId = roomId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getLocation() { return location; }
    public void setLocation(String location) { this.location = location; }
    public int getCapacity() { return capacity; }
    public void setCapacity(int capacity) { this.capacity = capacity; }
}
