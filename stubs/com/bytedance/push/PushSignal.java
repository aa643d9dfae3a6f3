// Stand-in for the maker's push SDK's signal (a pending push event); the program only queues it.
package com.bytedance.push;

public class PushSignal {
}
