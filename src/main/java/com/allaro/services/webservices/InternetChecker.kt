/*
 * Tests connectivity by opening a TCP connection on a background thread and passing true or false
 * to a Consumer on the main thread, and building an instance starts the check.
 */
package com.allaro.services.webservices

import android.os.AsyncTask
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketAddress

class InternetChecker(private val mConsumer: Consumer) :
    AsyncTask<Void?, Void?, Boolean>() {

    init {
        execute()
    }

    override fun doInBackground(vararg params: Void?): Boolean {
        try {
            val socket = Socket()
            // The probe's address is a setting ("host:port"), so that runs can point it at this machine
            val (host, port) = System.getProperty("allaro.probe", "8.8.8.8:53").split(":")
            val socketAddress: SocketAddress = InetSocketAddress(host, port.toInt())
            // Waits up to 60000 ms, and any IOException, such as a timeout or a refused
            // connection, yields false.
            socket.connect(socketAddress, 60000)
            socket.close()
            return true
        } catch (e: IOException) {
            return false
        }
    }

    override fun onPostExecute(internet: Boolean) {
        mConsumer.accept(internet)
    }

    interface Consumer {
        fun accept(internet: Boolean)
    }

}
