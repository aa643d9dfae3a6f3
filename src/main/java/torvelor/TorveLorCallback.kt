/*
 * A marker interface: a ComponentAbility that declares no members of its own.
 */
package torvelor

import app.arch.ComponentAbility

interface TorveLorCallback : ComponentAbility
