/*
 * Compiles the expression text into a tree of closures with a recursive-descent parser, then runs
 * that tree against the value source. `Parser` keeps one token of lookahead in `token` and a
 * cursor in `pos`. Each grammar level parses its operands by calling the next tighter level: or,
 * and, equality, relation, additive, multiplicative, unary, primary. The top-level helpers do the
 * typed checks and arithmetic while the tree is evaluated, not while it is parsed.
 */
package expr

import data.map.MapValueSource

/**
 * The local expression engine. An expression reads values by name (dotted names walk nested maps)
 * and has literals (numbers, 'text' or "text", true, false, null, [lists]), brackets, ! and unary -,
 * * / %, + - (+ joins text), < <= > >=, in (a list holds the value), == != and the short-circuit
 * && ||. Whole numbers are Long, others Double. A name with no value throws NoSuchElementException,
 * a malformed expression or a wrong operand IllegalArgumentException.
 */
private typealias Node = (MapValueSource) -> Any?

object ExprEngine {
    // Every call re-parses the text, because nothing is cached between calls.
    fun evaluate(expression: String, source: MapValueSource): Any? = Parser(expression).parse()(source)

    private class Parser(private val text: String) {
        // Group 1 is the token, after any leading whitespace. Decimals come before integers, so
        // "1.5" stays one token. Dots are allowed in names, so "a.b" is one name. Two-character
        // operators come before one-character ones.
        private val tokens = Regex("\\s*(\\d+\\.\\d+|\\d+|'[^']*'|\"[^\"]*\"|[A-Za-z_][\\w.]*|&&|\\|\\||==|!=|<=|>=|[-+*/%<>!()\\[\\],])")
        private var pos = 0
        private var token: String? = null

        init {
            // Loads the first token so `parse` can start reading.
            next()
        }

        private fun next() {
            // The pattern needs a token after the whitespace, so trailing blanks alone would fail
            // `matchAt`. The cursor jumps to the end instead.
            if (pos < text.length && text.substring(pos).isBlank()) pos = text.length
            if (pos >= text.length) {
                token = null
                return
            }
            // The match is anchored at `pos`, so an unknown character such as a lone '&' throws
            // instead of being skipped.
            val match = tokens.matchAt(text, pos) ?: throw IllegalArgumentException("unexpected character at $pos: $text")
            token = match.groupValues[1]
            pos = match.range.last + 1
        }

        private fun take(expected: String) {
            if (token != expected) throw IllegalArgumentException("expected '$expected' at $pos: $text")
            next()
        }

        fun parse(): Node {
            val node = or()
            // Leftover input means trailing text, as in "1 2".
            if (token != null) throw IllegalArgumentException("unexpected '$token' at $pos: $text")
            return node
        }

        // Builds a left-associative chain: "8 - 3 - 2" becomes (8-3)-2 = 3. The left node is
        // copied into `l` so the closure keeps the node from that step.
        private fun binary(operand: () -> Node, vararg ops: String, apply: (String, Any?, Any?) -> Any?): Node {
            var left = operand()
            while (token in ops) {
                val op = token!!
                next()
                val l = left
                val r = operand()
                left = { s -> apply(op, l(s), r(s)) }
            }
            return left
        }

        private fun or(): Node {
            var left = and()
            while (token == "||") {
                next()
                val l = left
                val r = and()
                // Kotlin's `||` skips the right side when the left is true, so "true || x" never
                // reads x. Both sides must be Boolean.
                left = { s -> bool(l(s)) || bool(r(s)) }
            }
            return left
        }

        private fun and(): Node {
            var left = equality()
            while (token == "&&") {
                next()
                val l = left
                val r = equality()
                left = { s -> bool(l(s)) && bool(r(s)) }
            }
            return left
        }

        // Uses `equal`, so "1 == 1.0" is true.
        private fun equality(): Node = binary(::relation, "==", "!=") { op, a, b -> equal(a, b) == (op == "==") }

        // `in` requires a collection on the right. Membership uses `equal`, so "2 in [2.0]" is
        // true.
        private fun relation(): Node = binary(::additive, "<", "<=", ">", ">=", "in") { op, a, b ->
            if (op == "in") {
                (b as? Collection<*> ?: throw IllegalArgumentException("in needs a list")).any { equal(a, it) }
            } else {
                // Comparing values of different types, such as a number and a string, throws.
                val c = compare(a, b)
                when (op) {
                    "<" -> c < 0
                    "<=" -> c <= 0
                    ">" -> c > 0
                    else -> c >= 0
                }
            }
        }

        // If either side is a String, + concatenates: "'a' + 1" gives "a1", and null becomes
        // "null".
        private fun additive(): Node = binary(::multiplicative, "+", "-") { op, a, b ->
            if (op == "+" && (a is String || b is String)) "$a$b" else arithmetic(op, a, b)
        }

        private fun multiplicative(): Node = binary(::unary, "*", "/", "%") { op, a, b -> arithmetic(op, a, b) }

        // Unary minus is computed as 0 - n, so a Long stays a Long. Recursion allows "!!x" and
        // "--x".
        private fun unary(): Node {
            return when (token) {
                "!" -> { next(); val n = unary(); { s: MapValueSource -> !bool(n(s)) } }
                "-" -> { next(); val n = unary(); { s: MapValueSource -> arithmetic("-", 0L, n(s)) } }
                else -> primary()
            }
        }

        private fun primary(): Node {
            val t = token ?: throw IllegalArgumentException("unexpected end: $text")
            next()
            return when {
                // Brackets restart at the loosest level.
                t == "(" -> or().also { take(")") }
                t == "[" -> {
                    val items = ArrayList<Node>()
                    while (token != "]") {
                        // Commas are only taken between items, so "[]" is an empty list. A
                        // trailing comma, as in "[1,]", makes `or` hit "]" and throw.
                        if (items.isNotEmpty()) take(",")
                        items.add(or())
                    }
                    take("]");
                    { s: MapValueSource -> items.map { it(s) } }
                }
                t[0] == '\'' || t[0] == '"' -> { val v = t.substring(1, t.length - 1); { _: MapValueSource -> v } }
                // A digit run too long for a Long throws NumberFormatException.
                t[0].isDigit() -> { val v: Any = if ('.' in t) t.toDouble() else t.toLong(); { _: MapValueSource -> v } }
                t == "true" || t == "false" -> { val v = t == "true"; { _: MapValueSource -> v } }
                t == "null" -> { { _: MapValueSource -> null } }
                // The whole dotted name goes to the source as one string. Keywords are matched
                // first, so they never act as names.
                t[0].isLetter() || t[0] == '_' -> { { s: MapValueSource -> s.get(t) } }
                else -> throw IllegalArgumentException("unexpected '$t': $text")
            }
        }
    }

    // There is no truthiness: "1 && true" throws.
    private fun bool(v: Any?): Boolean = v as? Boolean ?: throw IllegalArgumentException("not a boolean: $v")

    private fun equal(a: Any?, b: Any?): Boolean =
        if (a is Number && b is Number) a.toDouble() == b.toDouble() else a == b

    private fun compare(a: Any?, b: Any?): Int = when {
        a is Number && b is Number -> a.toDouble().compareTo(b.toDouble())
        a is String && b is String -> a.compareTo(b)
        else -> throw IllegalArgumentException("cannot compare $a and $b")
    }

    private fun arithmetic(op: String, a: Any?, b: Any?): Any {
        if (a !is Number || b !is Number) throw IllegalArgumentException("not numbers: $a $op $b")
        // Int and Long results come out as Long. Division truncates, so 7/2 is 3. Dividing by zero
        // throws ArithmeticException, and overflow wraps.
        if ((a is Long || a is Int) && (b is Long || b is Int)) {
            val x = a.toLong()
            val y = b.toLong()
            return when (op) {
                "+" -> x + y
                "-" -> x - y
                "*" -> x * y
                "/" -> x / y
                else -> x % y
            }
        }
        // Any other Number makes the result a Double: 7/2.0 is 3.5, and dividing by zero gives
        // Infinity or NaN.
        val x = a.toDouble()
        val y = b.toDouble()
        return when (op) {
            "+" -> x + y
            "-" -> x - y
            "*" -> x * y
            "/" -> x / y
            else -> x % y
        }
    }
}
