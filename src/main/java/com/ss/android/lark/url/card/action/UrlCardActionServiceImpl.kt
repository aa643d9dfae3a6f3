package com.ss.android.lark.url.card.action

import com.norriren.component.card.protocol.context.action.CardActionService

/** The action service of the cards shown in URL previews. */
class UrlCardActionServiceImpl : CardActionService
