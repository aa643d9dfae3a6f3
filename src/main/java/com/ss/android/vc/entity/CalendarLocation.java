/*
 * Holds an event place's name and address as two plain mutable fields, each null until its setter
 * is called.
 */
package com.ss.android.vc.entity;

/** A place of a calendar event: its name and address. */
public class CalendarLocation {
    private String name;
    private String address;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
}
