/*
 * Copies a server room's id, name, location and capacity into a new program room.
 */
package app.vc.breakout;

import com.ss.android.lark.pb.videoconference.v1.Room;

/** Turns a meeting room as the server sends it into the program's room; null stays null. */
public class RoomConverter {
    public com.ss.android.vc.entity.Room convert(Room pb) {
        if (pb == null) {
            return null;
        }
        com.ss.android.vc.entity.Room room = new com.ss.android.vc.entity.Room();
        room.setRoomId(pb.room_id);
        room.setName(pb.name);
        room.setLocation(pb.location);
        // A missing capacity becomes 0, since unboxing the null would throw.
        room.setCapacity(pb.capacity != null ? pb.capacity : 0);
        return room;
    }
}
