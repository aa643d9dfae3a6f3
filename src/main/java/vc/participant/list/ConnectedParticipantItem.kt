package vc.participant.list

/** A webinar's connected participant as its gallery shows it: the gallery item under the name its view control gives it. */
typealias ConnectedParticipantItem = ParticipantItem2
