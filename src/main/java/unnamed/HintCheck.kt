package unnamed

/**
 * Which quiz choices (1 to 5) the hint button may still strike out; the correct one is set false.
 */
class HintCheck(var ex1: Boolean, var ex2: Boolean, var ex3: Boolean, var ex4: Boolean, var ex5: Boolean)
