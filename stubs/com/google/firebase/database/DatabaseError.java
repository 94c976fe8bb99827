// Stand-in for a realtime database error.
package com.google.firebase.database;

public class DatabaseError {
}
