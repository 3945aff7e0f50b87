/*
 * Holds an optional receiver parameter and a parameter list, both empty by default.
 */
package unnamed

class FunctionInfo(
  val receiverType: ParameterInfo? = null,
  val parametersInfo: List<ParameterInfo> = emptyList()
)
