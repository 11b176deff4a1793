package unnamed

/** DivShape2 names the rounded rectangle shape (DivKit: DivRoundedRectangleShape; RoundedRectangleShape2 here) "RoundedRectangleShape3". */
typealias RoundedRectangleShape3 = RoundedRectangleShape2
