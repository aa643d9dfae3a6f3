/*
 * Provides a minimal single-client WebSocket peer for the runtime tests. A ServerSocket on a free
 * port accepts one connection on a daemon thread. The thread reads the HTTP upgrade headers up to
 * the blank line and replies 101 with the accept value: base64 of SHA-1 over the client key plus
 * the handshake's fixed GUID. It then publishes the socket and queues each incoming text frame
 * until a close frame or a read error. send() waits for that handshake and writes unmasked text
 * frames, while next() takes from the queue.
 */
package vsc.runtime

import java.io.DataInputStream
import java.io.OutputStream
import java.net.ServerSocket
import java.net.Socket
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/** The remote side of a debugging session for the tests: one web socket peer that speaks text frames. */
class TinyWebSocketServer : AutoCloseable {
    /**
     * Port 0 lets the system pick a free port, which url then uses.
     */
    private val server = ServerSocket(0)
    private val received = LinkedBlockingQueue<String>()
    /**
     * Set on the accept thread and polled by send() on the test thread. out is assigned before
     * this volatile write, so a sender that sees the socket also sees out.
     */
    @Volatile private var socket: Socket? = null
    private var out: OutputStream? = null
    val url = "ws://127.0.0.1:${server.localPort}/debug"

    init {
        thread(isDaemon = true) {
            // If close() shuts the server before a client connects, accept throws and the thread
            // ends quietly.
            val s = runCatching { server.accept() }.getOrNull() ?: return@thread
            val input = DataInputStream(s.getInputStream())
            var key = ""
            while (true) {
                val line = readLine(input)
                if (line.isEmpty()) break
                // Only the key header matters; every other header is read and discarded.
                if (line.startsWith("Sec-WebSocket-Key:", ignoreCase = true)) key = line.substringAfter(':').trim()
            }
            val accept = Base64.getEncoder().encodeToString(
                MessageDigest.getInstance("SHA-1").digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray()),
            )
            out = s.getOutputStream()
            out!!.write("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: $accept\r\n\r\n".toByteArray())
            out!!.flush()
            socket = s
            // A close frame returns null and stops the loop; a read error is swallowed by
            // runCatching.
            runCatching { while (true) received.put(readFrame(input) ?: break) }
        }
    }

    private fun readLine(input: DataInputStream): String {
        val sb = StringBuilder()
        while (true) {
            val c = input.read()
            // End of stream or a newline ends the line, and a trailing carriage return is trimmed.
            if (c < 0 || c == '\n'.code) return sb.toString().trimEnd('\r')
            sb.append(c.toChar())
        }
    }

    private fun readFrame(input: DataInputStream): String? {
        // The opcode is the low four bits of the first byte.
        val opcode = input.readUnsignedByte() and 0x0f
        val second = input.readUnsignedByte()
        var length = (second and 0x7f).toLong()
        // A 7-bit length of 126 means the next two bytes hold the length, and 127 means the next
        // eight do; a 300-byte payload arrives as 126 followed by 0x01 0x2C.
        if (length == 126L) length = input.readUnsignedShort().toLong() else if (length == 127L) length = input.readLong()
        // The four mask bytes are present only when the high bit of the second byte is set.
        // Payload byte i is then XORed with mask[i % 4].
        val mask = ByteArray(4).also { if (second and 0x80 != 0) input.readFully(it) }
        val payload = ByteArray(length.toInt()).also { input.readFully(it) }
        for (i in payload.indices) payload[i] = (payload[i].toInt() xor mask[i % 4].toInt()).toByte()
        // Opcode 8 is a close frame, which ends the reading.
        return if (opcode == 0x8) null else String(payload)
    }

    fun send(text: String) {
        val deadline = System.currentTimeMillis() + 5000
        // Waits up to five seconds for the handshake to finish before writing.
        while (socket == null && System.currentTimeMillis() < deadline) Thread.sleep(10)
        val bytes = text.toByteArray()
        // 0x81 marks a final text frame. Payloads under 126 bytes use a one-byte length; longer
        // ones use 126 and a 16-bit big-endian length, so 200 bytes give 0x81, 126, 0x00, 0xC8.
        val header = if (bytes.size < 126) byteArrayOf(0x81.toByte(), bytes.size.toByte())
        else byteArrayOf(0x81.toByte(), 126, (bytes.size shr 8).toByte(), bytes.size.toByte())
        // The lock keeps one frame's header and payload from interleaving with another send.
        synchronized(this) { out!!.write(header + bytes); out!!.flush() }
    }

    /** The next text the runtime sent, or null after five seconds. */
    fun next(): String? = received.poll(5, TimeUnit.SECONDS)

    override fun close() {
        // Closes the client connection, if any, and then the listening socket, which also stops an
        // accept that is still waiting.
        runCatching { socket?.close() }
        server.close()
    }
}
