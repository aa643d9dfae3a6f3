// Stand-in for emoji2's span type under its shrunk name (h_2), which no served version has:
// the served androidx.emoji2.text.EmojiSpan under that name.
package androidx.emoji2.text

typealias h_2 = EmojiSpan
