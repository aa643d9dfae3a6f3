// Stand-in for the coroutines library's flow type under the shrunk name that the code names
// (kotlinx.coroutines.flow.s0_2); no served version has that name. It is a Flow.
package kotlinx.coroutines.flow

interface s0_2<T> : Flow<T>
