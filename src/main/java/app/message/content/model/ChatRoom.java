package app.message.content.model;

/** The summary settings a summary provider hands out; built once per provider. */
public class ChatRoom {
}
