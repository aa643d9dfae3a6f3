package com.valreria.im.bean.message.block;

/** A message block that carries a task card. */
public class TaskCardBlock extends Block {
}
