/*
 * Joins the FaceCheckApi and VisibilityListener contracts into one interface for implementers.
 */
package app.visibility

import app.face.FaceCheckApi

interface CombinedVisibilityListener : FaceCheckApi, VisibilityListener
