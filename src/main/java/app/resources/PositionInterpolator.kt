package app.resources

/**
 * Splits a fractional scroll position into two neighbouring items and the fraction between them.
 */
abstract class PositionInterpolator {

    private var previousPosition = -1
    private var currentPosition = -1

    fun updatePosition(index: Int, offset: Float) {

        // Map float index to a position in between [0, n-1], where n is the item count
        var exactPosition = index + offset
        val lastPosition = itemCount - 1
        // Nudging the last index down keeps rightPosition in range. With 5 items, 4.0 becomes
        // 3.9999, which gives items 3 and 4 with a fraction near 1.
        if (exactPosition == lastPosition.toFloat()) {
            exactPosition -= 0.0001.toFloat()
        }

        // Compute left and right position
        val leftPosition = exactPosition.toInt()
        val rightPosition = leftPosition + 1

        // Also returns for a single item: right would be 1 while the last index is 0.
        if (rightPosition > lastPosition || leftPosition == -1)
            return

        // The third argument is the fractional part, in [0, 1).
        onPositionChanged(leftPosition, rightPosition, exactPosition % 1)

        // Walk the positions passed over since the last update; nothing is done with them.
        if (previousPosition != -1) {
            if (leftPosition > previousPosition)
                for (position in previousPosition until leftPosition)
                    Unit

            if (rightPosition < currentPosition)
                for (position in rightPosition + 1..currentPosition)
                    Unit
        }

        previousPosition = leftPosition
        currentPosition = rightPosition
    }

    abstract val itemCount: Int

    abstract fun onPositionChanged(leftPosition: Int, rightPosition: Int, left: Float)
}
