package util.key

interface KeyFactory2 <T>{

    companion object Default2 {

        // Returns "prefix_hash" or null when the prefix is empty or the value is missing
        fun buildKey(prefix: String?, value: Any?): String? {
            // An empty prefix counts the same as null; equal hash codes give equal keys for
            // different values.
            if (!prefix.isNullOrEmpty() && value != null) {
                return prefix + "_" + value.hashCode()
            }
            return null
        }
    }

}
