package com.daltatix.commoncode.java.help;

import java.util.ArrayList;

/**
 * MessageList is a list of Object[]s where the first element represents a
 * string and the second element represents a MessageSeverity.
 */
public class MessageList {
    /**
     * Created on the first add call, even when that entry is rejected. Each element holds the
     * message at slot 0 and its MessageSeverity at slot 1.
     */
    private ArrayList<Object[]> entries;

    // Return of numbers of messages in the MessageList
    public int size() {
        return ((entries != null) ? entries.size() : 0);
    }

    // Return a message from the given index or null if not valid
    public String getMessage(int index) {
        String retVal = null;
        if (entries != null) {
            // A negative index still reaches ArrayList.get and throws IndexOutOfBoundsException.
            if (index < entries.size()) {
                Object[] item = entries.get(index);
                if (item[0] != null) {
                    retVal = item[0].toString();
                }
            }
        }
        return retVal;
    }

    /**
     * Adds a message and MessageSeverity object to MessageList
     * Note: if either the message or severity is null, the entry is not recorded
     *
     * @param message  - the message indicative of the event
     * @param severity - severity of the message
     */
    public void add(String message, MessageSeverity severity) {
        if (entries == null) {
            entries = new ArrayList<Object[]>();
        }
        if ((message != null) && (severity != null)) {
            entries.add(new Object[]{message, severity});
        }
    }

    /**
     * Gets the severity of logging of level for the respective index
     *
     * @param index - index for which retrieve the severity
     * @return severity of the respective index if exists, if not INFO will be returned
     */
    public MessageSeverity getSeverity(int index) {
        // INFO is returned when there are no entries or the index is past the end.
        MessageSeverity sev = MessageSeverity.INFO;
        if (entries != null) {
            if (index < entries.size()) {
                Object[] item = entries.get(index);
                if (item[1] != null) {
                    // The cast holds because add only ever stores a MessageSeverity in slot 1.
                    sev = (MessageSeverity) item[1];
                }
            }
        }
        return sev;
    }

    /**
     * Joins all the messages in the list into a single string separated by a space
     *
     * @return string containing all the messages delimited by a space
     */
    public String joinMessages() {
        StringBuilder joinedMessage = new StringBuilder();
        // There is no leading or trailing space. An empty or never-used list gives "".
        if (entries != null && entries.size() > 0) {
            joinedMessage.append(entries.get(0)[0]);
            for (int index = 1; index < entries.size(); ++index) {
                joinedMessage.append(" " + entries.get(index)[0]);
            }
        }
        return joinedMessage.toString();
    }
}
