package com.norriren.component.card.protocol.context.action

/** Handles the actions a universal card's elements ask for, for the business that shows the card. */
interface CardActionService
