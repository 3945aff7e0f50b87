package unnamed

object StringBytes {
    // Packs the low byte of every char of all strings into one array
    @JvmStatic
    fun concatToBytes(strings: Array<String>): ByteArray {
        // Each char keeps only its low 8 bits, so U+0141 becomes 0x41. An empty array gives an
        // empty result.
        var size = 0
        for (string in strings) size += string.length
        val bytes = ByteArray(size)
        var index = 0
        for (string in strings) {
            var s = 0
            while (s < string.length) {
                bytes[index++] = string[s++].code.toByte()
            }
        }
        return bytes
    }
}
