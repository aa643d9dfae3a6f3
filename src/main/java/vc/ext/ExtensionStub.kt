/*
 * Declares an empty subclass of ParamsBase that adds no members or behaviour.
 */
package vc.ext

import params.ParamsBase

class ExtensionStub : ParamsBase()
