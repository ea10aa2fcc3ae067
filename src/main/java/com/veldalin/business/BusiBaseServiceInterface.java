package com.veldalin.business;

		/**
		 * Empty marker interface that gives business services a common type.
		 */
		public interface BusiBaseServiceInterface {
		}
